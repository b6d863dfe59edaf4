package platform;

import android.os.Build;

/** The version of Android that the app runs on. */
public final class AndroidVersion {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private AndroidVersion() {
    }
}
