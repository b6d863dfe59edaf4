/*
 * Shows a track as a carousel card with a cover, the first artist, a title, an explicit badge and
 * a play or pause control. The presenter accepts only Track items and builds one view holder per
 * decorator. The holder also implements an actions interface, so outside code can mark it selected
 * or switch the control icon. Gaining focus shows the control but leaves it without an icon, so
 * setPlaying must be called afterwards to show play or pause.
 */
package ru.syreno.tv.hd.presentation.base.presenter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import com.yandex.music.sdk.api.media.data.Track
import extensions.dpToPx
import extensions.loadImage
import imageoptions.CoverLoadOptions
import images.toImageSource
import music.isExplicit
import ru.syreno.tv.hd.presentation.base.view.snippet.HdMusicNewPlayerTrackSnippetDecorator
import ru.syreno.tv.utils.isViewVisible
import ru.syreno.tv.utils.setVisible
import ru.syreno.zeasn.tv.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CornerRadiusTransformation

class HdMusicNewPlayerTrackSnippetPresenter(
    onItemFocus: (Track, View?, Boolean) -> Unit,
    onItemClick: (Track) -> Unit
) : BaseHdContentSnippetPresenter<Track, HdMusicNewPlayerTrackSnippetDecorator>(
    ::HdMusicNewPlayerTrackSnippetDecorator, onItemFocus, onItemClick
) {

    override fun matches(item: Any) = item is Track

    override fun getLayoutRes() = R.layout.hd_snippet_music_new_player_carousel_item

    override fun createViewHolder(decorator: HdMusicNewPlayerTrackSnippetDecorator) =
        HdMusicNewPlayerTrackViewHolder(decorator)

    interface HdMusicNewPlayerTrackActions {
        fun onSelected()

        fun setPlaying(playing: Boolean)
    }

    class HdMusicNewPlayerTrackViewHolder(decorator: HdMusicNewPlayerTrackSnippetDecorator) :
        ViewHolder<Track, HdMusicNewPlayerTrackSnippetDecorator>(decorator), HdMusicNewPlayerTrackActions {

        private val cornerRadius = dpToPx(itemView.context, 4f)
        private val cover = decorator.content.findViewById<ImageView>(R.id.musicPlayerItemCover)
        private val subtitle = decorator.findViewById<TextView>(R.id.musicPlayerItemSubtitle)
        private val title = decorator.findViewById<TextView>(R.id.musicPlayerItemTitle)
        private val playControl: ImageView = decorator.findViewById(R.id.musicPlayerItemControl)
        private val explicitBadge: ImageView = decorator.findViewById(R.id.musicPlayerItemExplicit)

        /**
         * Reuses the focus path, so the control becomes visible but has no icon until setPlaying
         * is called.
         */
        override fun onSelected() {
            onFocusChanged(true)
        }

        override fun setPlaying(playing: Boolean) {
            playControl.setImageResource(
                if (playing) {
                    R.drawable.hd_ic_music_pause
                } else {
                    R.drawable.hd_ic_music_play
                }
            )
        }

        override fun bindItem(item: Track) {
            super.bindItem(item)
            val coverUrl = item.getCoverUri(400)
            // Every step is a safe call, so if loadImage returns null, the remaining calls and
            // into are skipped and nothing is loaded. A null cover URI is passed on as a null
            // source.
            cover.loadImage(coverUrl?.toImageSource())
                ?.p(R.drawable.hd_ic_music_track_placeholder)
                ?.R(CoverLoadOptions.create())
                ?.w(CornerRadiusTransformation(cornerRadius))
                ?.into(cover)
            // A null or empty artist list gives null text, which leaves the subtitle blank.
            subtitle.text = item.artists?.firstOrNull()?.name()
            title.text = item.title
            explicitBadge.setVisible(item.isExplicit)
            // Checked right after setVisible, so sizing runs only for explicit tracks, and a
            // hidden badge keeps its last width and icon.
            if (explicitBadge.isViewVisible) {
                val explicitIcon: Int
                val explicitWidth: Int
                // Tracks without an artist list get the wide badge
                if (item.artists == null) {
                    explicitIcon = R.drawable.hd_ic_music_explicit_18
                    explicitWidth = dpToPx(explicitBadge.context, 24f)
                } else {
                    explicitIcon = R.drawable.hd_ic_music_explicit
                    explicitWidth = dpToPx(explicitBadge.context, 12f)
                }
                // The width is converted from dp on each bind, for example 24 dp for the wide
                // badge and 12 dp otherwise, before the matching icon is set.
                explicitBadge.updateLayoutParams { width = explicitWidth }
                explicitBadge.setImageResource(explicitIcon)
            }
        }

        override fun onFocusChanged(focused: Boolean) {
            playControl.setVisible(focused)
            if (!focused) {
                // Resource id 0 removes the drawable, so an unfocused card shows no leftover play
                // or pause state.
                playControl.setImageResource(0)
            }
            cover.isSelected = focused
            title.isSelected = focused
        }
    }
}
