/*
 * Shows a player item as a small card with a rounded cover, a now-playing line, a title and a
 * subtitle. The presenter passes the decorator constructor and the focus and click callbacks to
 * its base class, accepts only player items and creates one view holder per decorator. The view
 * holder looks up its child views once when it is built, fills them in bindItem and switches the
 * selected state of the two text lines when focus changes.
 */
package ru.syreno.tv.hd.presentation.base.presenter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.android.res.getDimension
import app.music.content.MediaItem
import ru.syreno.tv.hd.presentation.base.view.snippet.HdMusicMiniPlayerSmallSnippetDecorator
import ru.syreno.tv.utils.loadImageRounded
import ru.syreno.zeasn.tv.R

class HdMusicMiniPlayerSmallSnippetPresenter(
    onItemFocus: (MediaItem.PlayerItem, View?, Boolean) -> Unit,
    onItemClick: (MediaItem.PlayerItem) -> Unit
) : BaseHdContentSnippetPresenter<MediaItem.PlayerItem, HdMusicMiniPlayerSmallSnippetDecorator>(
    ::HdMusicMiniPlayerSmallSnippetDecorator, onItemFocus, onItemClick
) {
    override fun getLayoutRes(): Int = R.layout.hd_snippet_music_mini_player_small

    override fun matches(item: Any) = item is MediaItem.PlayerItem

    override fun createViewHolder(decorator: HdMusicMiniPlayerSmallSnippetDecorator) =
        HdMusicMiniPlayerSmallViewHolder(decorator)

    class HdMusicMiniPlayerSmallViewHolder(
        decorator: HdMusicMiniPlayerSmallSnippetDecorator
    ) : ViewHolder<MediaItem.PlayerItem, HdMusicMiniPlayerSmallSnippetDecorator>(decorator) {
        // Read once per holder and truncated to whole pixels, so every bind reuses the same
        // radius.
        private val cornerRadius = itemView.context.getDimension(R.dimen.hd_snippet_music_corner_radius).toInt()
        private val cover: ImageView = decorator.content.findViewById(R.id.musicMiniPlayerCover)
        private val nowPlaying: TextView = decorator.content.findViewById(R.id.musicMiniPlayerNowPlaying)
        private val title: TextView = decorator.content.findViewById(R.id.musicMiniPlayerTitle)
        private val subtitle: TextView = decorator.content.findViewById(R.id.musicMiniPlayerSubtitle)

        override fun bindItem(item: MediaItem.PlayerItem) {
            super.bindItem(item)
            cover.loadImageRounded(item.coverUri, cornerRadius)
            // Header and playback are joined with no separator, and a null description sets null
            // text, which leaves the line empty.
            nowPlaying.text = item.description?.let { desc -> "${desc.header}${desc.playback}" }
            title.text = item.title
            subtitle.text = item.subtitle
        }

        override fun onFocusChanged(focused: Boolean) {
            title.isSelected = focused
            subtitle.isSelected = focused
        }
    }
}
