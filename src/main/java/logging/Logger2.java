package logging;

import compare.g_2;

import org.koin.core.logger.Level;

/**
 * Filters messages by level before handing them to output.
 */
public abstract class Logger2 {
    public Level level;

    public abstract void output(Level level, String str);

    public Logger2(Level level) {
        g_2.f(level, "level");
        this.level = level;
    }

    public final void debug(String msg) {
        g_2.f(msg, "msg");
        log(Level.DEBUG, msg);
    }

    public final void log(Level lvl, String msg) {
        // A message is written when the configured level orders at or before the message level.
        if (this.level.compareTo(lvl) <= 0) {
            output(lvl, msg);
        }
    }

    public final void info(String msg) {
        g_2.f(msg, "msg");
        log(Level.INFO, msg);
    }

    public final boolean isEnabled(Level lvl) {
        g_2.f(lvl, "lvl");
        return this.level.compareTo(lvl) <= 0;
    }

    /**
     * The message supplier runs only when the level is enabled.
     */
    public final void logLazy(Level lvl, ml.a_2<String> msg) {
        g_2.f(lvl, "lvl");
        if (isEnabled(lvl)) {
            log(lvl, msg.invoke());
        }
    }
}
