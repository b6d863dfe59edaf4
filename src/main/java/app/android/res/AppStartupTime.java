/*
 * Holds a fixed time set from System.currentTimeMillis() at construction; the shared instance
 * captures the moment the class initializes.
 */
package app.android.res;

import app.error.FixedTimeSource;

public final class AppStartupTime extends FixedTimeSource {
    public static final AppStartupTime instance = new AppStartupTime();

    public AppStartupTime() {
        super(System.currentTimeMillis());
    }
}
