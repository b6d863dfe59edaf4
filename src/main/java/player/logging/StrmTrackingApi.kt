package player.logging

import app.network3.TaskRunnable
import java.util.concurrent.Executor
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import ru.yandex.video.player.impl.tracking.event.EventDefault
import ru.yandex.video.player.utils.JsonConverter

/**
 * Posts the player's tracking events as JSON to the stream tracking server, one request per event
 * on the executor; failures go to the error reporter.
 */
class StrmTrackingApi(
    val httpClient: OkHttpClient,
    val jsonConverter: JsonConverter,
    val userAgentProvider: UserAgentProvider,
    val errorReporter: ErrorReporter,
    val defaultUrl: String,
    private val executor: Executor,
) {

    fun trackEvent(event: Any) {
        executor.execute(TaskRunnable(this, event))
    }

    /** A named event goes to its own path under the default url, e.g. <defaultUrl>/<name>. */
    fun urlFor(event: EventDefault): String =
        defaultUrl.toHttpUrl().newBuilder().addPathSegment(event.name).build().toString()

    interface UserAgentProvider {
        fun getUserAgent(): String
    }

    interface ErrorReporter {
        fun error(tag: String, method: String, event: Any, error: Throwable)
    }
}
