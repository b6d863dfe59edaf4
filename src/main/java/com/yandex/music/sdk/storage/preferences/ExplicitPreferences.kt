/*
 * Persists a per-user explicit-content flag in a named preferences store. setExplicitForbidden
 * hands a writer for the user and value to the store's edit, and getExplicitForbidden runs a
 * reader over the stored preferences.
 */
package com.yandex.music.sdk.storage.preferences

import android.content.Context
import android.content.SharedPreferences
import com.yandex.music.sdk.authorizer.data.User
import preferences.SharedPreferencesStore

/**
 * Whether each user forbids explicit content; a user who never chose gets the host's default.
 */
class ExplicitPreferences(
    context: Context,
    val explicitForbiddenDefault: Boolean,
) {
    val store: SharedPreferencesStore = SharedPreferencesStore(context, "explicit_preferences")

    fun setExplicitForbidden(user: User?, forbidden: Boolean) {
        val writer = ExplicitForbiddenWriter(user, forbidden)
        SharedPreferencesStore.edit(store, false, writer, 0)
    }

    fun getExplicitForbidden(user: User?): Boolean? {
        // The reader receives this instance as well as the user, and the result type allows null.
        val reader = ExplicitForbiddenReader(this, user)
        return store.read({ it: SharedPreferences -> reader(it) })
    }
}
