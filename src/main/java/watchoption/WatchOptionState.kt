package watchoption

/**
 * The state of a purchase or an activation behind a watch option: whether it ended in success.
 */
interface WatchOptionState {
    val success: Boolean
}
