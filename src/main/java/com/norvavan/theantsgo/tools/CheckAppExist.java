/*
 * Reports whether an app with a given package name is installed, using one shared instance that is
 * created on first use. The check reads the full installed-package list from the PackageManager
 * and compares names exactly.
 */
package com.norvavan.theantsgo.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class CheckAppExist {

    private static CheckAppExist checkAppExist;

    private CheckAppExist() {
    }

    /**
     * Creates the instance on the first call and hands back that same object on every later call.
     */
    public static CheckAppExist getInstancei() {
        if (checkAppExist == null) {
            checkAppExist = new CheckAppExist();
        }
        return checkAppExist;
    }

    public boolean isAppAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();

        // Flag 0 asks for no extra package details, since only packageName is read; a null list
        // counts as no match.
        List<PackageInfo> packageInfoList = packageManager.getInstalledPackages(0);

        if (packageInfoList != null) {
            for (PackageInfo packageInfo : packageInfoList) {
                if (packageInfo.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }


}
