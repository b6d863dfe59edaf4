package log;

/**
 * The player tracking's debug log: each line goes to the app's log facade (xz.a_2) at debug level.
 */
public final class Logger2 {
    public static final Logger2 INSTANCE = new Logger2();
    /** The same log under the name that the arbiter and dispatch tasks read. */
    public static final LogTree tree = new LogTree();

    private Logger2() {
    }

    public void log(String message) {
        xz.a_2.a.d(message);
    }

    public void d(String message) {
        xz.a_2.a.d(message);
    }

    public void i(String message) {
        xz.a_2.a.i(message);
    }

    public static final class LogTree {
        public void log(String message) {
            INSTANCE.log(message);
        }
    }
}
