/*
 * Level-filtered logger. debug, info and logLazy all route through log, which passes the message
 * to the subclass's output only when the configured level does not come after the message level in
 * Level's enum order.
 */
package logging;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.logger.Level;

public abstract class Logger2 {
    public Level level;

    public abstract void output(Level level, String str);

    public Logger2(Level level) {
        Intrinsics.checkNotNullParameter(level, "level");
        this.level = level;
    }

    public final void debug(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        log(Level.DEBUG, msg);
    }

    public final void log(Level lvl, String msg) {
        if (this.level.compareTo(lvl) <= 0) {
            output(lvl, msg);
        }
    }

    public final void info(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        log(Level.INFO, msg);
    }

    public final boolean isEnabled(Level lvl) {
        Intrinsics.checkNotNullParameter(lvl, "lvl");
        return this.level.compareTo(lvl) <= 0;
    }

    /**
     * The supplier runs only after isEnabled passes, so a filtered-out message is never built.
     */
    public final void logLazy(Level lvl, kotlin.jvm.functions.Function0<String> msg) {
        Intrinsics.checkNotNullParameter(lvl, "lvl");
        if (isEnabled(lvl)) {
            log(lvl, msg.invoke());
        }
    }
}
