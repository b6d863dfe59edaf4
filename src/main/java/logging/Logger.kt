/*
 * Sends log lines to android.util.Log.println through one Tree, whose many alias methods each end
 * in write at a fixed priority. The object's seven tree fields all hold that same Tree, and its
 * functions forward to it. A tag set through any of them applies to the next line written on the
 * same thread.
 */
package logging

import android.util.Log

/**
 * Writes the app's log lines to logcat. [tag] sets the tag of the next line only, as the
 * callers set it right before each call.
 */
object Logger {

    open class Tree {
        /**
         * ThreadLocal, so a tag set on one thread is not consumed by another thread's write.
         */
        private val nextTag = ThreadLocal<String>()

        /**
         * Returns the same Tree, so tag("X").d("text") tags exactly that line.
         */
        fun tag(tag: String): Tree = apply { nextTag.set(tag) }

        private fun write(priority: Int, t: Throwable?, message: String?) {
            // With no pending tag the line goes out under "Logger".
            val tag = nextTag.get() ?: "Logger"
            // Clearing here makes the tag last for one line; without it every later line on this
            // thread would keep the old tag.
            nextTag.remove()
            // A null message logs the stack trace alone, or an empty line when t is null too. With
            // both set, e(t, "failed") logs "failed", a newline, then the trace.
            val text = when {
                message == null -> t?.let { Log.getStackTraceString(it) } ?: ""
                t == null -> message
                else -> message + "\n" + Log.getStackTraceString(t)
            }
            Log.println(priority, tag, text)
        }

        fun v(message: String) = write(Log.VERBOSE, null, message)
        fun v(t: Throwable?, message: String) = write(Log.VERBOSE, t, message)
        fun d(message: String) = write(Log.DEBUG, null, message)
        fun d(t: Throwable?, message: String) = write(Log.DEBUG, t, message)
        fun i(message: String) = write(Log.INFO, null, message)
        fun i(t: Throwable?, message: String) = write(Log.INFO, t, message)
        fun w(message: String) = write(Log.WARN, null, message)
        /**
         * Passes a null message, so only the stack trace is written.
         */
        fun w(t: Throwable) = write(Log.WARN, t, null)
        fun w(t: Throwable?, message: String) = write(Log.WARN, t, message)
        fun e(message: String) = write(Log.ERROR, null, message)
        fun e(t: Throwable) = write(Log.ERROR, t, null)
        fun e(t: Throwable?, message: String) = write(Log.ERROR, t, message)

        /**
         * The alias names map onto levels: log and debug are DEBUG; info and logMessage are INFO;
         * report, logThrowable, logException and s are ERROR.
         */
        fun log(message: String) = d(message)
        /**
         * The message is t.toString(), so the line is that text followed by the full trace, at
         * DEBUG.
         */
        fun log(t: Throwable) = d(t, t.toString())
        /**
         * String.format uses the default locale: log("%d items", 3) writes "3 items".
         */
        fun log(format: String, vararg args: Any?) = d(String.format(format, *args))
        fun debug(message: String) = d(message)
        fun info(message: String) = i(message)
        fun info(t: Throwable?, message: String) = i(t, message)
        fun warn(message: String) = w(message)
        fun warn(t: Throwable) = w(t)
        fun warn(t: Throwable?, message: String) = w(t, message)
        fun error(t: Throwable) = e(t)
        fun error(t: Throwable?, message: String) = e(t, message)
        fun logMessage(message: String) = i(message)
        fun logWarning(t: Throwable?, message: String) = w(t, message)
        fun logError(t: Throwable) = e(t)
        fun logError(t: Throwable?, message: String) = e(t, message)
        fun logException(t: Throwable) = e(t)
        fun report(t: Throwable) = e(t)
        fun logThrowable(t: Throwable) = e(t)
        fun s(t: Throwable?, message: String) = e(t, message)
    }

    @JvmField
    val tree = Tree()

    @JvmField
    val DEFAULT = tree

    @JvmField
    val instance = tree

    @JvmField
    val logger = tree

    @JvmField
    val global = tree

    @JvmField
    val shared = tree

    @JvmField
    val Db = tree

    fun tag(tag: String): Tree = tree.tag(tag)

    fun v(message: String) = tree.v(message)
    fun v(t: Throwable?, message: String) = tree.v(t, message)
    fun d(message: String) = tree.d(message)
    fun d(t: Throwable?, message: String) = tree.d(t, message)
    fun i(message: String) = tree.i(message)
    fun i(t: Throwable?, message: String) = tree.i(t, message)
    fun w(message: String) = tree.w(message)
    fun w(t: Throwable) = tree.w(t)
    fun w(t: Throwable?, message: String) = tree.w(t, message)
    fun e(message: String) = tree.e(message)
    fun e(t: Throwable) = tree.e(t)
    fun e(t: Throwable?, message: String) = tree.e(t, message)
    fun log(message: String) = tree.log(message)
    fun log(t: Throwable) = tree.log(t)
    fun log(format: String, vararg args: Any?) = tree.log(format, *args)
    fun debug(message: String) = tree.debug(message)
    fun info(message: String) = tree.info(message)
    fun info(t: Throwable?, message: String) = tree.info(t, message)
    fun warn(message: String) = tree.warn(message)
    fun warn(t: Throwable) = tree.warn(t)
    fun warn(t: Throwable?, message: String) = tree.warn(t, message)
    /**
     * Tree has no error(String), so this goes straight to e.
     */
    fun error(message: String) = tree.e(message)
    fun error(t: Throwable) = tree.error(t)
    fun error(t: Throwable?, message: String) = tree.error(t, message)
    /**
     * Formats before logging: error(t, "code %d", 5) writes "code 5" and the trace at ERROR.
     */
    fun error(t: Throwable?, format: String, vararg args: Any?) = tree.error(t, String.format(format, *args))
    fun logMessage(message: String) = tree.logMessage(message)
    fun logWarning(t: Throwable?, message: String) = tree.logWarning(t, message)
    fun logError(t: Throwable) = tree.logError(t)
    fun logError(t: Throwable?, message: String) = tree.logError(t, message)
    fun logException(t: Throwable) = tree.logException(t)
    fun report(t: Throwable) = tree.report(t)
    fun s(t: Throwable?, message: String) = tree.s(t, message)
}
