/*
 * Log calls go through the static forest a, which dispatches each line to every tree in the array
 * c. Each tree formats the line and passes it to its own log method. Planting replaces c with a
 * fresh copy of the list b while holding b's lock, so dispatching reads c without locking. x
 * stores a one-shot tag in each planted tree's thread-local slot, and the next line logged on that
 * same thread consumes it.
 */
package xz;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The log facade under the name that the compiled code uses: {@link #a} hands each line to the
 * trees planted with {@code a.w(tree)}; {@link a_3} writes them to logcat. Each short name is a
 * level: a, d, o, q debug; i, j info; b, c, e, f, s, u, v error. {@code x(tag)} sets the tag of the
 * next line.
 */
public final class a_2 {
    /**
     * The planted trees in planting order; w changes this list only while holding its monitor.
     */
    public static final ArrayList<c_2> b = new ArrayList<>();
    /**
     * A snapshot of b that is replaced whole on each plant. It is volatile so a dispatching thread
     * sees the latest array without taking the lock. It starts empty, so lines logged before any
     * plant reach no tree.
     */
    public static volatile c_2[] c = new c_2[0];
    public static final b_2 a = new b_2();

    private a_2() {
    }

    public abstract static class c_2 {
        /**
         * A per-thread, one-shot tag: x sets it and takeTag clears it, so it tags at most one line
         * on each thread.
         */
        final ThreadLocal<String> explicitTag = new ThreadLocal<>();

        protected abstract void log(int priority, String tag, String message, Throwable t);

        /**
         * Returns the tag pending for the calling thread and removes it, so later lines get a null
         * tag; returns null when no tag was set.
         */
        String takeTag() {
            String tag = explicitTag.get();
            if (tag != null) {
                explicitTag.remove();
            }
            return tag;
        }

        /**
         * Every level method ends here. The pending tag is taken first. String.format runs only
         * when there are args, so ("%d items", 3) gives "3 items", while a message with no args is
         * passed on untouched.
         */
        void prepareLog(int priority, Throwable t, String message, Object... args) {
            String tag = takeTag();
            if (message != null && args != null && args.length > 0) {
                message = String.format(message, args);
            }
            // The stack trace is appended after a newline, or stands alone when there is no
            // message.
            if (t != null) {
                StringWriter trace = new StringWriter();
                t.printStackTrace(new PrintWriter(trace));
                message = message == null ? trace.toString() : message + "\n" + trace;
            }
            // A null message with no throwable becomes an empty string, so log never receives a
            // null message.
            log(priority, tag, message == null ? "" : message, t);
        }

        public void a(String message, Object... args) { prepareLog(Log.DEBUG, null, message, args); }
        public void a(Throwable t) { prepareLog(Log.DEBUG, t, null); }
        public void a(Throwable t, String message, Object... args) { prepareLog(Log.DEBUG, t, message, args); }
        public void d(String message, Object... args) { prepareLog(Log.DEBUG, null, message, args); }
        public void d(Throwable t) { prepareLog(Log.DEBUG, t, null); }
        public void d(Throwable t, String message, Object... args) { prepareLog(Log.DEBUG, t, message, args); }
        public void o(String message, Object... args) { prepareLog(Log.DEBUG, null, message, args); }
        public void o(Throwable t) { prepareLog(Log.DEBUG, t, null); }
        public void o(Throwable t, String message, Object... args) { prepareLog(Log.DEBUG, t, message, args); }
        public void q(String message, Object... args) { prepareLog(Log.DEBUG, null, message, args); }
        public void q(Throwable t) { prepareLog(Log.DEBUG, t, null); }
        public void q(Throwable t, String message, Object... args) { prepareLog(Log.DEBUG, t, message, args); }
        public void i(String message, Object... args) { prepareLog(Log.INFO, null, message, args); }
        public void i(Throwable t) { prepareLog(Log.INFO, t, null); }
        public void i(Throwable t, String message, Object... args) { prepareLog(Log.INFO, t, message, args); }
        public void j(String message, Object... args) { prepareLog(Log.INFO, null, message, args); }
        public void j(Throwable t) { prepareLog(Log.INFO, t, null); }
        public void j(Throwable t, String message, Object... args) { prepareLog(Log.INFO, t, message, args); }
        public void b(String message, Object... args) { prepareLog(Log.ERROR, null, message, args); }
        public void b(Throwable t) { prepareLog(Log.ERROR, t, null); }
        public void b(Throwable t, String message, Object... args) { prepareLog(Log.ERROR, t, message, args); }
        public void c(String message, Object... args) { prepareLog(Log.ERROR, null, message, args); }
        public void c(Throwable t) { prepareLog(Log.ERROR, t, null); }
        public void c(Throwable t, String message, Object... args) { prepareLog(Log.ERROR, t, message, args); }
        public void e(String message, Object... args) { prepareLog(Log.ERROR, null, message, args); }
        public void log(int priority, String message, Object... args) { prepareLog(priority, null, message, args); }
        public void e(Throwable t) { prepareLog(Log.ERROR, t, null); }
        public void e(Throwable t, String message, Object... args) { prepareLog(Log.ERROR, t, message, args); }
        public void f(String message, Object... args) { prepareLog(Log.ERROR, null, message, args); }
        public void f(Throwable t) { prepareLog(Log.ERROR, t, null); }
        public void f(Throwable t, String message, Object... args) { prepareLog(Log.ERROR, t, message, args); }
        public void s(String message, Object... args) { prepareLog(Log.ERROR, null, message, args); }
        public void s(Throwable t) { prepareLog(Log.ERROR, t, null); }
        public void s(Throwable t, String message, Object... args) { prepareLog(Log.ERROR, t, message, args); }
        public void u(String message, Object... args) { prepareLog(Log.ERROR, null, message, args); }
        public void u(Throwable t) { prepareLog(Log.ERROR, t, null); }
        public void u(Throwable t, String message, Object... args) { prepareLog(Log.ERROR, t, message, args); }
        public void v(String message, Object... args) { prepareLog(Log.ERROR, null, message, args); }
        public void v(Throwable t) { prepareLog(Log.ERROR, t, null); }
        public void v(Throwable t, String message, Object... args) { prepareLog(Log.ERROR, t, message, args); }
    }

    /** Hands each line to every planted tree. */
    public static final class b_2 extends c_2 {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // The forest never prints lines itself; its prepareLog override sends each line to the
            // trees instead of reaching this method.
            throw new AssertionError();
        }

        @Override
        void prepareLog(int priority, Throwable t, String message, Object... args) {
            // Iterates the snapshot read at the start of the loop, so a tree planted meanwhile
            // gets only later lines; each tree takes its own pending tag.
            for (c_2 tree : c) {
                tree.prepareLog(priority, t, message, args);
            }
        }

        /** Plants a tree. */
        public void w(c_2 tree) {
            // Planting the forest would make every dispatch call back into itself without end.
            if (tree == this) {
                throw new IllegalArgumentException("Cannot plant the forest into itself.");
            }
            synchronized (b) {
                b.add(tree);
                // Rebuilding the snapshot inside the lock keeps two concurrent plants from
                // dropping either tree.
                c = b.toArray(new c_2[0]);
            }
        }

        /** Sets the tag of the next line on every planted tree. */
        public c_2 x(String tag) {
            // The tag is set only for the calling thread, and only on trees planted so far.
            for (c_2 tree : c) {
                tree.explicitTag.set(tag);
            }
            // Returns the forest so a tag and a line can be chained, as in a.x(tag).d(message).
            return this;
        }

        public int size() {
            return c.length;
        }

        @Override
        public String toString() {
            return Arrays.toString(c);
        }
    }

    /** Writes to logcat, tagged with the tag set by x or "App". */
    public static class a_3 extends c_2 {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // Prints the message at the line's own priority.
            Log.println(priority, tag == null ? "App" : tag, message);
        }
    }
}
