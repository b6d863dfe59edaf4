package com.yandex.music.sdk.storage.preferences

import android.content.Context
import preferences.SharedPreferencesStore

/** The radio settings store, which clearing the content control's preferences empties. */
class RadioSettingsPreferences(context: Context) {
    val preferences = SharedPreferencesStore(context, "radio_settings_preferences")
}
