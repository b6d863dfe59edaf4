package creatives

/**
 * The creative state of the playing channel: none, or started for a channel at a stream position.
 */
sealed class CreativeState {

    object None : CreativeState()

    data class Started(val channelId: String, val positionMs: Long) : CreativeState()
}
