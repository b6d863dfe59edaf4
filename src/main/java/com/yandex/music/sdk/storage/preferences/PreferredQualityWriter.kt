/*
 * Saves the quality's value string under the per-user key that PreferredQualityReader reads,
 * replacing any earlier choice for that user.
 */
package com.yandex.music.sdk.storage.preferences

import android.content.SharedPreferences
import com.yandex.music.sdk.authorizer.data.User
import com.yandex.music.sdk.yxoplayer.catalog.quality.Quality

internal class PreferredQualityWriter(
    private val user: User,
    private val quality: Quality
) : (SharedPreferences.Editor) -> Unit {

    override operator fun invoke(editor: SharedPreferences.Editor) {
        editor.putString("preferred_quality_" + user.uid, quality.value)
    }
}
