package androidx.core.view;

import android.util.Log;

/**
 * Reports a broken expectation without stopping the app: the message, and the cause when there is
 * one, go to the error log.
 */
public final class b_2 {

    private static final String TAG = "Assertions";

    private b_2() {
    }

    public static void a(String message) {
        Log.e(TAG, message);
    }

    public static void a(String message, Throwable cause, int defaults) {
        if (cause == null) {
            Log.e(TAG, message);
        } else {
            Log.e(TAG, message, cause);
        }
    }
}
