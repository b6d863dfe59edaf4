/*
 * Remembers shuffle per user in the "player_control_preferences" store. setShuffle writes only
 * when shuffleMemoryEnabled is true and a user is given; in every other case it returns without
 * touching storage. getShuffle reads the same "global_shuffle_" key and does not check the flag.
 */
package com.yandex.music.sdk.storage.preferences

import android.content.Context
import android.content.SharedPreferences
import com.yandex.music.sdk.authorizer.data.User
import preferences.SharedPreferencesStore

class PlayerControlsPreferences(
    context: Context,
    val shuffleMemoryEnabled: Boolean
) {
    val preferences: SharedPreferencesStore =
        SharedPreferencesStore(context, "player_control_preferences")

    fun setShuffle(user: User?, value: Boolean) {
        if (!shuffleMemoryEnabled) return
        val currentUser = user ?: return
        SharedPreferencesStore.edit(preferences, false, {
            (it as SharedPreferences.Editor).putBoolean("global_shuffle_" + currentUser.uid, value)
        }, 0)
    }

    /** The shuffle that setShuffle stored for the user; false when none is stored. */
    fun getShuffle(user: User): Boolean =
        preferences.preferences.getBoolean("global_shuffle_" + user.uid, false)
}
