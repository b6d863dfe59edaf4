package station

/**
 * A radio station of the SDK's public API: its type (genre, mood, artist, ...) and the tag within
 * that type.
 */
data class StationId(@JvmField val type: String, @JvmField val tag: String)
