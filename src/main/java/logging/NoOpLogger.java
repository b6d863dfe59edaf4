package logging;

import compare.g_2;

import org.koin.core.logger.Level;

/**
 * Nothing is ever written, whatever level is passed.
 */
public final class NoOpLogger extends Logger2 {
    public NoOpLogger() {
        super(Level.NONE);
    }

    @Override // logging.Logger2
    public void output(Level level, String msg) {
        g_2.f(level, "level");
        g_2.f(msg, "msg");
    }
}
