/*
 * Lazily builds the content URI of an audio focus provider from
 * ForegroundProvider.targetPackageName, and holds the method name for registering a messenger.
 */
package com.yandex.music.sdk.helper.foreground.audiofocus

import android.net.Uri
import com.yandex.music.sdk.helper.foreground.core.ForegroundProvider

internal object AudioFocusBinder {

    val providerPackage = lazy {
        Uri.parse("content://com.yandex.music.sdk.helper.audiofocus.${ForegroundProvider.targetPackageName}.AudioFocusProvider")
    }

    val providerBindMethod = lazy {
        "METHOD_REGISTER_AUDIO_FOCUS_MESSENGER"
    }
}
