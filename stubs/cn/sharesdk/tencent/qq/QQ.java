/*
 * Stand-in for the unserved ShareSDK (a service not rebuilt here): only the members this app
 * calls. The platform's name, as passed to ShareSDK.getPlatform.
 */
package cn.sharesdk.tencent.qq;

public class QQ {

    public static final String NAME = "QQ";
}
