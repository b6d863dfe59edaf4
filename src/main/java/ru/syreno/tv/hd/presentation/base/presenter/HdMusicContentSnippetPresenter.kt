/*
 * Presenter for music content items, drawn as a cover image with a title. One roundImages flag
 * makes two choices for the whole presenter. It picks which decorator decorate builds for each
 * snippet, and its holders then load covers to match, either rounded or plain. Focus and click
 * callbacks come from the base content presenter, and the holder adds only the cover and title
 * binding.
 */
package ru.syreno.tv.hd.presentation.base.presenter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.music.content.MediaItem
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator
import ru.syreno.tv.hd.presentation.base.view.snippet.HdMusicContentSnippetDecorator
import ru.syreno.tv.hd.presentation.base.view.snippet.HdMusicRoundContentSnippetDecorator
import ru.syreno.tv.utils.loadImage
import ru.syreno.tv.utils.loadRoundedImage
import ru.syreno.zeasn.tv.R

internal class HdMusicContentSnippetPresenter(
    private val roundImages: Boolean,
    onFocus: (MediaItem.ContentItem, View, Boolean) -> Unit,
    onClick: (MediaItem.ContentItem) -> Unit,
) : BaseHdContentSnippetPresenter<MediaItem.ContentItem, BaseHdSnippetDecorator>(
    decorate = { context ->
        if (roundImages) {
            // The decorator is chosen per created view, but roundImages is fixed, so every snippet
            // from one presenter has the same decorator type.
            HdMusicRoundContentSnippetDecorator(context, null, 0)
        } else {
            HdMusicContentSnippetDecorator(context, null, 0)
        }
    },
    onFocus,
    onClick,
) {

    override fun getLayoutId(): Int = R.layout.hd_snippet_music_cover

    // Accepts every ContentItem whatever roundImages is, so rounding is set by which presenter
    // instance handles the item.
    override fun matches(item: Any): Boolean {
        return item is MediaItem.ContentItem
    }

    override fun createViewHolder(
        decorator: BaseHdSnippetDecorator
    ): HdSnippetPresenter.SnippetViewHolder<MediaItem.ContentItem, BaseHdSnippetDecorator> {
        // The cast assumes decorate returned an HdMusicContentSnippetDecorator; with
        // roundImages=true the round decorator must also pass this cast, or creation throws
        // ClassCastException.
        return MusicViewHolder(roundImages, decorator as HdMusicContentSnippetDecorator)
    }

    internal class MusicViewHolder(
        private val roundImages: Boolean,
        decorator: HdMusicContentSnippetDecorator
    ) : BaseHdContentSnippetPresenter.ViewHolder<MediaItem.ContentItem, BaseHdSnippetDecorator>(decorator) {

        private val coverImage = decorator.content.findViewById<ImageView>(R.id.musicCoverImage)
        /**
         * Unlike the cover, the title is looked up on the decorator itself rather than inside its
         * content view.
         */
        private val titleView = decorator.findViewById<TextView>(R.id.snippetMusicTitle)

        override fun bindItem(item: MediaItem.ContentItem) {
            super.bindItem(item)
            // This matches the decorator choice: true loads a rounded cover, and false loads it
            // unchanged.
            if (roundImages) {
                coverImage.loadRoundedImage(item.poster)
            } else {
                coverImage.loadImage(item.poster)
            }
            titleView.text = item.title
        }
    }
}
