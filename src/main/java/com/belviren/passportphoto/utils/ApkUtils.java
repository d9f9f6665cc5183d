/*
 * Two static helpers: one asks the package manager about a package, the other opens the system
 * settings page for one, each taking the package name to act on.
 */
package com.belviren.passportphoto.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * Package information and the system's settings page of an app.
 */
public class ApkUtils {

    /**
     * Null when the package is not installed.
     */
    public static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            // Flag 0 asks for the basic package information only; a missing package throws
            // NameNotFoundException, which is turned into null.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void openAppSettings(Activity activity, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI names the app whose details page opens.
        intent.setData(Uri.fromParts("package", packageName, null));
        activity.startActivity(intent);
    }

}
