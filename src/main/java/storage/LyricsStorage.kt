package storage

import android.content.Context
import app.preferences.MusicPlayerLyricsEnabledPreference
import music.user.User2

/**
 * The player lyrics setting, kept per user: each uid has its own preferences file, and no user
 * shares one file.
 */
internal class LyricsStorage(private val context: Context) {

    fun getPlayerLyricsEnabled(user: User2?): Boolean = preference(user).item as Boolean

    fun setPlayerLyricsEnabled(user: User2?, enabled: Boolean) {
        preference(user).item = enabled
    }

    private fun preference(user: User2?) = MusicPlayerLyricsEnabledPreference(
        context.getSharedPreferences("music_sdk_lyrics_${user?.uid ?: "anonymous"}", Context.MODE_PRIVATE)
    )
}
