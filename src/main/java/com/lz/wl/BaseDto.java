/*
 * Fills request-identifying fields from the package manager when constructed: app label, package
 * name, installer package and version code. It needs MyApplication.onCreate to have run first.
 */
package com.lz.wl;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lz.byyjj.base.MyApplication;

/**
 * Identifies the app in each request to the API server.
 */
public class BaseDto {
    public String application;
    public String appPackage;
    public String appMarket;
    public int appVersionCode;

    public BaseDto() {
        Context context = MyApplication.getContext();
        PackageManager pm = context.getPackageManager();
        application = context.getApplicationInfo().loadLabel(pm).toString();
        appPackage = context.getPackageName();
        // Null when no installer is recorded for the package.
        appMarket = pm.getInstallerPackageName(appPackage);
        try {
            appVersionCode = pm.getPackageInfo(appPackage, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // On failure, appVersionCode stays 0.
            e.printStackTrace();
        }
    }
}
