package tvanalytics

/**
 * Reports the stages of a TV channel's playback session: prepared, started, resumed, stopped and
 * ended. manifestUrl may be empty where it is not known.
 */
interface PlayerTracker {
    fun onPrepare(videoSessionId: String, manifestUrl: String, channelId: String)

    fun onStart(videoSessionId: String)

    fun onResume(videoSessionId: String, manifestUrl: String, channelId: String)

    fun onStop(videoSessionId: String)

    fun onEnd(videoSessionId: String, manifestUrl: String, channelId: String)
}
