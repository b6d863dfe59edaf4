/*
 * Reads a per-user explicit-content ban and falls back to the owner's explicitForbiddenDefault
 * when nothing is stored for that user.
 */
package com.yandex.music.sdk.storage.preferences

import android.content.SharedPreferences
import com.yandex.music.sdk.authorizer.data.User

class ExplicitForbiddenReader(
    private val owner: ExplicitPreferences,
    private val user: User?
) : (SharedPreferences) -> Boolean? {

    override operator fun invoke(sharedPreferences: SharedPreferences): Boolean? {
        // Users without an id share the "0" key
        val key = "explicit_forbidden_" + (user?.uid ?: "0")
        // Checking contains first keeps a stored false apart from a missing key.
        return if (sharedPreferences.contains(key)) {
            sharedPreferences.getBoolean(key, false)
        } else {
            owner.explicitForbiddenDefault
        }
    }
}
