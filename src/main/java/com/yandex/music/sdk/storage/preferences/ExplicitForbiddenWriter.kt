/*
 * Stores the explicit-content ban under the same per-user key that ExplicitForbiddenReader reads,
 * with "0" standing for a null user.
 */
package com.yandex.music.sdk.storage.preferences

import android.content.SharedPreferences
import com.yandex.music.sdk.authorizer.data.User

class ExplicitForbiddenWriter(
    private val user: User?,
    private val forbidden: Boolean
) : (SharedPreferences.Editor) -> Unit {

    override operator fun invoke(editor: SharedPreferences.Editor) {
        editor.putBoolean("explicit_forbidden_" + (user?.uid ?: "0"), forbidden)
    }
}
