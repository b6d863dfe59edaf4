package com.yandex.passport.hosts;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Facts about the host application and the device that the SDK reads from the Android context.
 */
public final class AppIconUtils {

    private AppIconUtils() {
    }

    /**
     * Class loader of the SDK, for bundles that carry its parcelables.
     */
    @NonNull
    public static ClassLoader getClassLoader() {
        return AppIconUtils.class.getClassLoader();
    }

    @NonNull
    public static Drawable getAppIcon(@NonNull Context context) {
        return context.getPackageManager().getApplicationIcon(context.getApplicationInfo());
    }

    @NonNull
    public static String getAppId(@NonNull Context context) {
        return context.getPackageName();
    }

    /**
     * The host's version name, or null when the package manager does not know it.
     */
    @Nullable
    public static String getAppVersion(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @NonNull
    public static Locale getLocale(@NonNull Context context) {
        if (Build.VERSION.SDK_INT >= 24) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return context.getResources().getConfiguration().locale;
    }

    /**
     * The device's Android id; where there is none, an id made once and kept in the SDK's
     * preferences.
     */
    @NonNull
    public static String getStoredDeviceId(@NonNull Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null && !androidId.isEmpty()) {
            return androidId;
        }
        SharedPreferences preferences = context.getSharedPreferences("passport_device", Context.MODE_PRIVATE);
        String stored = preferences.getString("device_id", null);
        if (stored == null) {
            stored = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("device_id", stored).apply();
        }
        return stored;
    }

    /**
     * Whether this process runs a screen the user sees now.
     */
    public static boolean isInForeground(@NonNull Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager == null ? null : activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
