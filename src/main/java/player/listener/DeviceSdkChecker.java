/*
 * Reports whether the device runs Android API level 24 or newer.
 */
package player.listener;

import android.os.Build;

public final class DeviceSdkChecker {
    public final boolean isApi24OrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
