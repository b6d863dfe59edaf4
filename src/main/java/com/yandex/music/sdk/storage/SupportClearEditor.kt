/*
 * Editor function that clears all entries of the SharedPreferences being edited.
 */
package com.yandex.music.sdk.storage

import android.content.SharedPreferences

object SupportClearEditor : (SharedPreferences.Editor) -> Unit {

    override operator fun invoke(editor: SharedPreferences.Editor) {
        editor.clear()
    }
}
