/*
 * Forwards Koin log messages to Android Log under the tag [Koin], but only when the message level
 * is at or after the configured level in enum order. DEBUG goes to Log.d and INFO to Log.i, while
 * ERROR and every other level go to Log.e.
 */
package logging2;

import android.util.Log;

import org.koin.core.logger.Logger;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.logger.Level;

public final class AndroidKoinLogger extends Logger {
    public AndroidKoinLogger(Level level) {
        super(level);
    }

    @Override
    public void log(Level level, String msg) {
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // With INFO configured, a DEBUG message compares as positive here and is dropped.
        if (this.getLevel().compareTo(level) <= 0) {
            switch (level) {
                case DEBUG:
                    Log.d("[Koin]", msg);
                    return;
                case INFO:
                    Log.i("[Koin]", msg);
                    return;
                case ERROR:
                    Log.e("[Koin]", msg);
                    return;
                default:
                    Log.e("[Koin]", msg);
                    return;
            }
        }
    }
}
