/*
 * Reads the stored quality string per user; when nothing is stored, getString returns the
 * empty-string default rather than null.
 */
package com.yandex.music.sdk.storage.preferences

import android.content.SharedPreferences
import com.yandex.music.sdk.authorizer.data.User

class PreferredQualityReader(
    private val user: User
) : (SharedPreferences) -> String? {

    override operator fun invoke(sharedPreferences: SharedPreferences): String? =
        sharedPreferences.getString("preferred_quality_" + user.uid, "")
}
