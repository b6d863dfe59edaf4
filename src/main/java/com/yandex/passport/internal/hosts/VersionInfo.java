package com.yandex.passport.internal.hosts;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The versions shown in the sign-in debug dialog: the host app's and the system's, and on request
 * the device details a support message needs.
 */
public class VersionInfo {

    @NonNull
    public final Context context;

    public VersionInfo(@NonNull Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The host package with its version name and code, and the Android release and API level.
     */
    @NonNull
    public String getDebugInfo() {
        String packageName = context.getPackageName();
        String version;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            version = info.versionName + " (" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            version = "unknown";
        }
        return "Application: " + packageName + " " + version
                + "\nAndroid: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    /**
     * The short info followed by the device, locale and time zone.
     */
    @NonNull
    public String getInformationWithAdditionalInfo() {
        return getDebugInfo()
                + "\nDevice: " + Build.MANUFACTURER + " " + Build.MODEL
                + "\nLocale: " + Locale.getDefault()
                + "\nTime zone: " + TimeZone.getDefault().getID();
    }
}
