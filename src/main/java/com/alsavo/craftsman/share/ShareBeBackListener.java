/*
 * Callback through which ShareForApp reports platform, outcome and ShareSDK action code.
 */
package com.alsavo.craftsman.share;

public interface ShareBeBackListener {
    void beBack(ShareForApp.PlatformForShare platform, ShareForApp.StatusForShare status, int action);
}
