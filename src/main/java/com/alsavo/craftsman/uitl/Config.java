package com.alsavo.craftsman.uitl;

/**
 * 登录状态等全局标志.
 */
public class Config {

    /**
     * Whether the push tag for the current login has been set. LeftAty sets it after the first
     * successful tag result and clears it on a role switch.
     */
    public static boolean isset = false;

    /**
     * Login state for this run of the app: set on log in, cleared on log out.
     */
    private static boolean loginState = false;

    public static boolean isLogin() {
        return loginState;
    }

    public static void setLoginState(boolean state) {
        loginState = state;
    }
}
