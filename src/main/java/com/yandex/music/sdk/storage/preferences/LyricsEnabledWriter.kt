/*
 * Writes the lyrics flag under the same key that LyricsEnabledReader reads, so a null user also
 * gets the "null" suffix.
 */
package com.yandex.music.sdk.storage.preferences

import android.content.SharedPreferences
import music.user.User2

class LyricsEnabledWriter(
    private val user: User2?,
    private val enabled: Boolean
) : (SharedPreferences.Editor) -> Unit {

    override operator fun invoke(editor: SharedPreferences.Editor) {
        editor.putBoolean("player_lyrics_enabled_" + user?.uid, enabled)
    }
}
