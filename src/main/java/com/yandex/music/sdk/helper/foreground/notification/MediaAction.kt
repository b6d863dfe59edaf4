/*
 * Defines the notification buttons for media playback. Each constant pairs an icon and a title
 * string with an intent action, and becomes a NotificationCompat.Action whose PendingIntent starts
 * MediaSessionService with that action. Enabled, blocked, liked and disliked states are separate
 * constants with their own icons, so the notification picks one constant per state instead of
 * toggling a single one.
 */
package com.yandex.music.sdk.helper.foreground.notification

import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import com.yandex.music.sdk.helper.foreground.mediasession.MediaSessionService
import ru.syreno.zeasn.tv.R

/**
 * actionName is not stored; it only forms the action string. For PREVIOUS and NEXT it differs from
 * the constant name (REWIND and SKIP), so receivers must match on action, not on name().
 */
enum class MediaAction(
    private val icon: Int,
    actionName: String,
    @StringRes private val title: Int
) {
    PLAY(
        icon = R.drawable.music_sdk_helper_ic_play_enabled,
        actionName = "PLAY",
        title = R.string.music_sdk_helper_notification_action_play
    ),
    PAUSE(
        icon = R.drawable.music_sdk_helper_ic_pause_enabled,
        actionName = "PAUSE",
        title = R.string.music_sdk_helper_notification_action_pause
    ),
    PREVIOUS(
        icon = R.drawable.music_sdk_helper_ic_previous_enabled,
        actionName = "REWIND",
        title = R.string.music_sdk_helper_notification_action_previous
    ),
    PREVIOUS_BLOCKED(
        icon = R.drawable.music_sdk_helper_ic_previous_disabled,
        actionName = "REWIND_BLOCKED",
        title = R.string.music_sdk_helper_notification_action_previous_blocked
    ),
    NEXT(
        icon = R.drawable.music_sdk_helper_ic_next_enabled,
        actionName = "SKIP",
        title = R.string.music_sdk_helper_notification_action_next
    ),
    NEXT_BLOCKED(
        icon = R.drawable.music_sdk_helper_ic_next_disabled,
        actionName = "SKIP_BLOCKED",
        title = R.string.music_sdk_helper_notification_action_next_blocked
    ),

    ADD_LIKE(
        icon = R.drawable.music_sdk_helper_ic_like_neutral,
        actionName = "ADD_LIKE",
        title = R.string.music_sdk_helper_notification_action_add_like
    ),
    REMOVE_LIKE(
        icon = R.drawable.music_sdk_helper_ic_like_activated,
        actionName = "REMOVE_LIKE",
        title = R.string.music_sdk_helper_notification_action_remove_like
    ),
    BLOCK_LIKE(
        icon = R.drawable.music_sdk_helper_ic_like_neutral_disabled,
        actionName = "BLOCK_LIKE",
        title = R.string.music_sdk_helper_notification_action_block_like
    ),

    ADD_DISLIKE(
        icon = R.drawable.music_sdk_helper_ic_dislike_neutral,
        actionName = "ADD_DISLIKE",
        title = R.string.music_sdk_helper_notification_action_add_dislike
    ),
    REMOVE_DISLIKE(
        icon = R.drawable.music_sdk_helper_ic_dislike_activated,
        actionName = "REMOVE_DISLIKE",
        title = R.string.music_sdk_helper_notification_action_remove_dislike
    ),
    BLOCK_DISLIKE(
        icon = R.drawable.music_sdk_helper_ic_dislike_neutral_disabled,
        actionName = "BLOCK_DISLIKE",
        title = R.string.music_sdk_helper_notification_action_block_dislike
    ),

    /**
     * Icon 0 means this action has no drawable resource.
     */
    STOP(
        icon = 0,
        actionName = "STOP",
        title = R.string.music_sdk_helper_notification_action_stop
    );

    /**
     * Full intent action string; for example, NEXT gives com.yandex.music.sdk.helper.action.SKIP.
     */
    val action = "com.yandex.music.sdk.helper.action.$actionName"

    /**
     * Request codes follow declaration order, running from 1 for PLAY to 13 for STOP, so
     * reordering the constants changes them.
     */
    private val notificationRequestCode = ordinal + 1

    fun toNotificationAction(context: Context): NotificationCompat.Action {
        return NotificationCompat.Action(icon, context.resources.getString(title), toPendingIntent(context))
    }

    /**
     * Each call builds a fresh service intent that carries only the action. With
     * FLAG_UPDATE_CURRENT, an existing matching PendingIntent is reused and its extras are
     * replaced.
     */
    fun toPendingIntent(context: Context): PendingIntent {
        val intent = MediaSessionService.createIntent(context).apply {
            this.action = this@MediaAction.action
        }
        // FLAG_IMMUTABLE exists only from API 23, so older versions get FLAG_UPDATE_CURRENT alone.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getService(
                context,
                notificationRequestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getService(
                context,
                notificationRequestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }
}
