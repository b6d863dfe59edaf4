/*
 * Turns a music player action into a sliding notification. bind picks one MusicNotificationData
 * entry for the action, sizes the panel to that entry's width, and sets its icon and text. The
 * SlidePanel base moves the container it gets from getView by the offset from getHiddenOffset.
 * resetPosition restores the black icon tint that the liked state clears. Actions with no matching
 * entry leave the panel's content as it was.
 */
package ru.syreno.tv.hd.presentation.music.presenter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.android.res.getColorCompat as compatColor
import app.android.res.getDimension as dimension
import app.android.res.dpToPx
import com.yandex.music.sdk.api.playercontrol.playback.Playback
import music.hd.player.MusicAction
import ru.syreno.zeasn.tv.R
import ui.overlay.SlidePanel

class HdMusicNotificationPresenter(view: View) :
    SlidePanel<MusicAction>() {

    /**
     * Vertical offset read from a dimension resource; getHiddenOffset reports it as the panel's
     * hidden position.
     */
    var offsetY: Float =
        view.context.dimension(R.dimen.hd_music_notification_offset_y)
    val container: ViewGroup = view.findViewById(R.id.musicNotification)
    val icon: ImageView = view.findViewById(R.id.musicNotificationIcon)
    val title: TextView = view.findViewById(R.id.musicNotificationText)
    /**
     * Resolved once from the black color resource and applied to the icon only in resetPosition.
     */
    val tintColor: Int = view.context.compatColor(R.color.black)

    override fun getHiddenOffset(): Float = offsetY

    override fun getView(): ViewGroup = container

    override fun bind(notification: MusicAction) {
        val config = when (notification) {
            is MusicAction.Like -> {
                // For a liked track the icon's color filter is removed, so the drawable shows
                // untinted; no other branch touches the filter.
                if (notification.isLiked) {
                    icon.clearColorFilter()
                    MusicNotificationData.LIKE
                } else MusicNotificationData.UNLIKE
            }
            is MusicAction.Dislike -> MusicNotificationData.DISLIKE
            is MusicAction.Shuffle -> {
                if (notification.isShuffled) MusicNotificationData.SHUFFLE_ON
                else MusicNotificationData.SHUFFLE_OFF
            }
            is MusicAction.Repeat -> when (notification.repeatMode) {
                Playback.RepeatMode.NONE -> MusicNotificationData.REPEAT_OFF
                Playback.RepeatMode.ONE -> MusicNotificationData.REPEAT_ONE
                Playback.RepeatMode.ALL -> MusicNotificationData.REPEAT_ALL
            }
            is MusicAction.ExplicitFilter -> {
                if (notification.isEnabled) MusicNotificationData.EXPLICIT_ON
                else MusicNotificationData.EXPLICIT_OFF
            }
            else -> null
        }

        // A null config comes from any other action type and skips all updates, so the previous
        // width, icon and text stay.
        if (config != null) {
            val params = container.layoutParams
            if (params != null) {
                // The entry width is given in dp and converted to pixels, for example 260dp for
                // DISLIKE. The params are assigned back so the new width takes effect. With no
                // layout params yet, the width is left unchanged.
                params.width = container.context.dpToPx(config.widthDp)
                container.layoutParams = params
            }

            icon.setImageResource(config.iconRes)
            title.setText(config.titleRes)
        }
    }

    override fun resetPosition() {
        super.resetPosition()
        // Reapplies the tint after the base reset, undoing the clearColorFilter done for a liked
        // track.
        icon.setColorFilter(tintColor)
    }

    /**
     * Per-notification icon, title text and panel width in dp. Some pairs share an icon, such as
     * shuffle on and off or repeat off and all, and differ only in text and width.
     */
    enum class MusicNotificationData(@DrawableRes val iconRes: Int,
                                     @StringRes val titleRes: Int,
                                     val widthDp: Float) {
        LIKE(
            iconRes = R.drawable.hd_ic_music_like_filled_red,
            titleRes = R.string.hd_music_notification_like,
            widthDp = 207f,
        ),
        UNLIKE(
            iconRes = R.drawable.hd_ic_music_like,
            titleRes = R.string.hd_music_notification_unlike,
            widthDp = 207f,
        ),
        DISLIKE(
            iconRes = R.drawable.hd_ic_music_dislike,
            titleRes = R.string.hd_music_notification_dislike,
            widthDp = 260f,
        ),
        SHUFFLE_ON(
            iconRes = R.drawable.hd_ic_music_shuffle,
            titleRes = R.string.hd_music_notification_shuffle_on,
            widthDp = 185f,
        ),
        SHUFFLE_OFF(
            iconRes = R.drawable.hd_ic_music_shuffle,
            titleRes = R.string.hd_music_notification_shuffle_off,
            widthDp = 153f,
        ),
        REPEAT_OFF(
            iconRes = R.drawable.hd_ic_music_repeat,
            titleRes = R.string.hd_music_notification_repeat_off,
            widthDp = 172f,
        ),
        REPEAT_ONE(
            iconRes = R.drawable.hd_ic_music_repeat_one,
            titleRes = R.string.hd_music_notification_repeat_one,
            widthDp = 200f,
        ),
        REPEAT_ALL(
            iconRes = R.drawable.hd_ic_music_repeat,
            titleRes = R.string.hd_music_notification_repeat_all,
            widthDp = 225f,
        ),
        EXPLICIT_ON(
            iconRes = R.drawable.hd_ic_music_explicit,
            titleRes = R.string.hd_music_notification_explicit_on,
            widthDp = 290f,
        ),
        EXPLICIT_OFF(
            iconRes = R.drawable.hd_ic_music_explicit,
            titleRes = R.string.hd_music_notification_explicit_off,
            widthDp = 200f,
        )
    }
}
