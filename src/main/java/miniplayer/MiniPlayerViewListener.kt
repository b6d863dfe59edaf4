package miniplayer

/**
 * Told of the search app mini player's clicks: the next button and the player itself.
 */
interface MiniPlayerViewListener {
    fun onNextClick()
    fun onPlayerClick()
}
