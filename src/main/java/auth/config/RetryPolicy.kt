package auth.config

import java.util.concurrent.TimeUnit

/**
 * How a failed auth request is retried: up to maxAttempts times, delaySeconds apart. With
 * retryForever the host is asked whether to start over once the attempts run out.
 */
class RetryPolicy @JvmOverloads constructor(
    @JvmField val maxAttempts: Int,
    delaySeconds: Long,
    @JvmField val retryForever: Boolean = false,
) {
    val retryEnabled: Boolean
        get() = maxAttempts > 0

    val retryDelayMs: Long = TimeUnit.SECONDS.toMillis(delaySeconds)

    companion object {
        @JvmField
        val DEFAULT = RetryPolicy(3, 3L)
    }
}
