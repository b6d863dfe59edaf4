package connect

/**
 * A device that connect found for playing on: its id, name and platform, whether it is the active
 * one and whether it is this device.
 */
data class SearchItem(
    val id: String,
    val name: String,
    val platform: String,
    val active: Boolean,
    val self: Boolean,
)
