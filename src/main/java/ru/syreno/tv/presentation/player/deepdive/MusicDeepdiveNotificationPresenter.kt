/*
 * Shows a slide-in notice after a playlist add or remove, or after either one fails. The icon and
 * text views are looked up once from the given view, so that layout must contain all three ids.
 * bind maps the action to an enum entry holding an icon and a string resource, then sets both on
 * those views. The container and the offset are handed to the SlidePanel base through getView and
 * getHiddenOffset.
 */
package ru.syreno.tv.presentation.player.deepdive

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.android.res.getDimension
import app.callbacks2.PlaylistAction
import ru.syreno.zeasn.tv.R
import ui.overlay.SlidePanel

class MusicDeepdiveNotificationPresenter(view: View) : SlidePanel<PlaylistAction>() {

    /**
     * Each entry pairs an icon with a title. Success entries share the playlist icon and error
     * entries share the error icon, so only the title tells add from remove.
     */
    enum class MusicDeepdiveNotificationData(
        @DrawableRes val iconRes: Int, @StringRes val titleRes: Int
    ) {
        ADD(
            iconRes = R.drawable.ic_playlist_kp,
            titleRes = R.string.music_deepdive_notification_add_to_playlist
        ),
        REMOVE(
            iconRes = R.drawable.ic_playlist_kp,
            titleRes = R.string.music_deepdive_notification_remove_from_playlist
        ),
        ADD_ERROR(
            iconRes = R.drawable.ic_music_deepdive_notification_error,
            titleRes = R.string.music_deepdive_notification_add_to_playlist_error
        ),
        REMOVE_ERROR(
            iconRes = R.drawable.ic_music_deepdive_notification_error,
            titleRes = R.string.music_deepdive_notification_remove_from_playlist_error
        ),
    }

    private val container = view.findViewById<ViewGroup>(R.id.musicDeepdiveNotification)
    private val icon: ImageView = view.findViewById(R.id.musicDeepdiveNotificationIcon)
    private val text: TextView = view.findViewById(R.id.musicDeepdiveNotificationText)

    /**
     * Read once from resources at construction. It is public and mutable, so a caller can change
     * the value that getHiddenOffset reports later.
     */
    var offsetY = view.context.getDimension(
        R.dimen.music_deepdive_notification_offset_y
    )

    override fun getHiddenOffset(): Float = offsetY

    override fun getView(): ViewGroup = container


    override fun bind(notification: PlaylistAction) {
        // PlaylistAction is an open Java class, so any other subtype binds nothing. A new
        // subtype must be mapped here.
        val data = when (notification) {
            is PlaylistAction.ActionOnPlaylist -> {
                // The same flag picks the direction in both branches. For example, a failed
                // removal binds the error icon with the remove-error title.
                if (notification.isAddAction) {
                    MusicDeepdiveNotificationData.ADD
                } else {
                    MusicDeepdiveNotificationData.REMOVE
                }
            }
            is PlaylistAction.ActionOnPlaylistError -> {
                if (notification.isAddAction) {
                    MusicDeepdiveNotificationData.ADD_ERROR
                } else {
                    MusicDeepdiveNotificationData.REMOVE_ERROR
                }
            }
            else -> return
        }

        // The views change only after a mapping is found, so an unmapped subtype leaves the
        // previous icon and text on screen.
        icon.setImageResource(data.iconRes)
        text.setText(data.titleRes)
    }
}
