/*
 * Logger2 fixed at Level.NONE whose output only checks its arguments and drops the message, so
 * nothing is written.
 */
package logging;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.logger.Level;

public final class NoOpLogger extends Logger2 {
    public NoOpLogger() {
        super(Level.NONE);
    }

    @Override // logging.Logger2
    public void output(Level level, String msg) {
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(msg, "msg");
    }
}
