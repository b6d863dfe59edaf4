/*
 * Stores each user's preferred playback quality in its own preferences store. It writes through a
 * writer object and reads back a raw value, which getPreferredQuality maps onto a Quality
 * constant.
 */
package com.yandex.music.sdk.storage.preferences

import android.content.Context
import android.content.SharedPreferences
import com.yandex.music.sdk.authorizer.data.User
import com.yandex.music.sdk.yxoplayer.catalog.quality.Quality
import preferences.SharedPreferencesStore

class QualityPreferences(context: Context) {
    private val preferences: SharedPreferencesStore =
        SharedPreferencesStore(context, "quality_preferences")

    fun setPreferredQuality(user: User, quality: Quality) {
        val writer = PreferredQualityWriter(user, quality)
        SharedPreferencesStore.edit(preferences, false, writer, 0)
    }

    /**
     * A user who never chose a quality, or whose stored value is unknown, gets NORMAL.
     */
    fun getPreferredQuality(user: User): Quality {
        val reader = PreferredQualityReader(user)
        val value = preferences.read({ it: SharedPreferences -> reader(it) })
        // The lookup scans Quality.values() in declaration order, so if two constants shared a
        // value, the first declared would win.
        return Quality.values().firstOrNull { it.value == value } ?: Quality.NORMAL
    }
}
