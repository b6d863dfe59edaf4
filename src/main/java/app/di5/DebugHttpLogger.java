package app.di5;

import android.util.Log;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Writes the debug build's HTTP log to logcat (DelegatingProvider case 1).
 */
public final class DebugHttpLogger implements HttpLoggingInterceptor.Logger {
    public static final DebugHttpLogger INSTANCE = new DebugHttpLogger();

    private DebugHttpLogger() {
    }

    @Override
    public void log(String message) {
        Log.d("OkHttp", message);
    }
}
