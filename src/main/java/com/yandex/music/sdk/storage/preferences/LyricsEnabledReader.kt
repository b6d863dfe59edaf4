/*
 * Reads the per-user lyrics flag with a default of false; a null user is concatenated into the key
 * as "null".
 */
package com.yandex.music.sdk.storage.preferences

import android.content.SharedPreferences
import music.user.User2

class LyricsEnabledReader(
    private val user: User2?
) : (SharedPreferences) -> Boolean {

    override operator fun invoke(sharedPreferences: SharedPreferences): Boolean =
        sharedPreferences.getBoolean("player_lyrics_enabled_" + user?.uid, false)
}
