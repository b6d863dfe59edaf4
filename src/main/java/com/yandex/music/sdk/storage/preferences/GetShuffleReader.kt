/*
 * Reads a user's remembered shuffle flag from the key that setShuffle writes, and gives false when
 * that key is missing.
 */
package com.yandex.music.sdk.storage.preferences

import android.content.SharedPreferences
import com.yandex.music.sdk.authorizer.data.User

class GetShuffleReader(
    private val user: User
) : (SharedPreferences) -> Boolean {

    override operator fun invoke(sharedPreferences: SharedPreferences): Boolean =
        sharedPreferences.getBoolean("global_shuffle_" + user.uid, false)
}
