/*
 * Stand-in for the unserved ShareSDK (a service not rebuilt here): only the members this app
 * calls. Receives the outcome of a platform action (sign-in, user info, share) on the main thread.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
