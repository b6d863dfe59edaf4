package ru.yandex.tellavik.internal;

import android.util.Log;

import androidx.annotation.NonNull;

import ru.yandex.tellavik.LogLevel;

/**
 * The library's log, written to logcat under one tag at the level that setLogLevel chose.
 */
public final class SKLog {

    private static final String TAG = "TellaVik";

    private static volatile LogLevel logLevel = LogLevel.LOG_WARN;

    private SKLog() {
    }

    public static void setLogLevel(@NonNull LogLevel level) {
        logLevel = level;
    }

    public static void d(@NonNull String message) {
        if (logLevel.compareTo(LogLevel.LOG_DEBUG) >= 0) {
            Log.d(TAG, message);
        }
    }

    public static void d(@NonNull String tag, @NonNull String message) {
        d(tag + ": " + message);
    }

    public static void w(@NonNull String message) {
        if (logLevel.compareTo(LogLevel.LOG_WARN) >= 0) {
            Log.w(TAG, message);
        }
    }

    public static void e(@NonNull String message) {
        Log.e(TAG, message);
    }

    /**
     * Logs the calling method's class and name, with the given arguments.
     */
    public static void logMethod(Object... args) {
        if (logLevel.compareTo(LogLevel.LOG_DEBUG) >= 0) {
            final StackTraceElement caller = new Throwable().getStackTrace()[1];
            Log.d(TAG, caller.getClassName() + "." + caller.getMethodName() + java.util.Arrays.toString(args));
        }
    }
}
