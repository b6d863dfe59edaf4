/*
 * Hears user changes, possibly null, and optional metadata changes (default no-op).
 */
package music.user

interface UserObserver {
    fun onUserChanged(user: User2?)

    fun onUserMetaChanged(user: User2) {}
}
