/*
 * Describes the notification channel that the player notification is posted to: its id, title
 * resource and importance.
 */
package com.yandex.music.sdk.helper.foreground.notification

import android.app.NotificationManager
import androidx.annotation.StringRes
import ru.syreno.zeasn.tv.R

internal class NotificationChannelHelper {

    enum class Channel(val id: String, @StringRes val title: Int, val importance: Int) {

        /**
         * IMPORTANCE_LOW shows the notification without sound.
         */
        PLAYER(
            "com.yandex.music.sdk.foreground.notification.player",
            R.string.music_sdk_helper_notification_channel_player,
            NotificationManager.IMPORTANCE_LOW,
        )
    }
}
