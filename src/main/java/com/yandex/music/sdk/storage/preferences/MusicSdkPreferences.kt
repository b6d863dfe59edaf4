/*
 * Groups the SDK's preference stores, each built lazily from the shared context on first access
 * and reused afterwards. The constructor flags are passed through: shuffle memory goes to the
 * controls store and the explicit setting goes to ExplicitPreferences.
 */
package com.yandex.music.sdk.storage.preferences

import android.content.Context

class MusicSdkPreferences(
    val context: Context,
    shuffleMemoryEnabled: Boolean,
    private val explicitEnabled: Boolean,
) {
    val qualityPreferences: QualityPreferences by lazy {
        QualityPreferences(context)
    }

    val playerControlsPreferences: PlayerControlsPreferences by lazy {
        PlayerControlsPreferences(context, shuffleMemoryEnabled)
    }

    val explicitPreferences: ExplicitPreferences by lazy {
        ExplicitPreferences(context, explicitEnabled)
    }

    val radioSettings: RadioSettingsPreferences by lazy {
        RadioSettingsPreferences(context)
    }
}
