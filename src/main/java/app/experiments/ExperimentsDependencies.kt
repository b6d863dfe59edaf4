package app.experiments

import android.content.Context
import app.playback.listener.PlaybackListener
import okhttp3.OkHttpClient

/**
 * What the experiments component takes from its host: [defaults] are the values used until the
 * backend answers, [reporter] gets the authorisation state and each loaded set of groups.
 */
class ExperimentsDependencies(
    val context: Context,
    val okHttpClient: OkHttpClient,
    val defaults: Map<String, String>,
    val reporter: PlaybackListener,
    val baseUrl: String,
)
