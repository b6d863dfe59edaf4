package hostdeps

/**
 * The host's clock, in milliseconds, that the connect state is stamped with.
 */
open class TimeProvider {
    open fun currentTime(): Long = System.currentTimeMillis()
}
