/*
 * Exposes NaviPreferences as a Lazy, built on the first read of value.
 */
package com.yandex.music.sdk.helper.storage.preferences

import android.content.Context
import app.navi.NaviPreferences

internal class MusicSdkHelperPreferences(context: Context) {
    val naviPreferences = lazy { NaviPreferences(context) }
}
