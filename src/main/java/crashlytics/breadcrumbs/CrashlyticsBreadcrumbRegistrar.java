/*
 * Handler whose register ignores the given event and, only when debug logging is on for the
 * FirebaseCrashlytics tag, logs a fixed message with a null exception.
 */
package crashlytics.breadcrumbs;

import android.util.Log;

import androidx.annotation.Nullable;

public class CrashlyticsBreadcrumbRegistrar implements BreadcrumbHandler{
    @Override
    public void register(@Nullable BreadcrumbEvent breadcrumbEvent) {
        Exception e = null;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", e);
        }
    }
}
