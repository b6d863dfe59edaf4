package uimodel

/**
 * One audio or subtitle track variant in the track menu.
 */
data class TrackItem(
    val title: String,
    val selected: Boolean,
    val enabled: Boolean
)
