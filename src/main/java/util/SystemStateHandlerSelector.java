/*
 * Keeps an integer mode and hands back a SystemStateHandler after a null check, and also provides
 * a static test for whether the caller is on Android's main thread.
 */
package util;

import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.systemstate.SystemStateHandler;

public class SystemStateHandlerSelector {
    public final int mode;

    /**
     * Compares the current thread's Looper with the main Looper. Threads without a Looper get null
     * from myLooper, so they report false.
     */
    public static final boolean isMainThread() {
        boolean isMain;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            isMain = true;
        } else {
            isMain = false;
        }

        return isMain;
    }

    public SystemStateHandler requireHandler(SystemStateHandler systemStateHandler) {
        // Every branch, cases 10 to 14 and the default, runs the same null check and returns the
        // argument unchanged, so the mode never changes the result. A null handler throws in every
        // mode.
        switch (mode) {
            case 10:
                Intrinsics.checkNotNullParameter(systemStateHandler, "systemStateHandler");
                return systemStateHandler;
            case 11:
                Intrinsics.checkNotNullParameter(systemStateHandler, "systemStateHandler");
                return systemStateHandler;
            case 12:
                Intrinsics.checkNotNullParameter(systemStateHandler, "systemStateHandler");
                return systemStateHandler;
            case 13:
                Intrinsics.checkNotNullParameter(systemStateHandler, "systemStateHandler");
                return systemStateHandler;
            case 14:
                Intrinsics.checkNotNullParameter(systemStateHandler, "systemStateHandler");
                return systemStateHandler;
            default:
                Intrinsics.checkNotNullParameter(systemStateHandler, "systemStateHandler");
                return systemStateHandler;
        }
    }

    /**
     * The mode is fixed at construction and is read only by requireHandler.
     */
    public SystemStateHandlerSelector(int x) {
        mode = x;
    }
}
