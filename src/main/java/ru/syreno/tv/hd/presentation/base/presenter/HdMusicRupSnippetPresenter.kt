/*
 * Shows a radio item as a card with a description line and a play label. The presenter accepts
 * only radio items. Its view holder looks up both text views once, fills in the description on
 * bind and ties the play label's selected state to focus.
 */
package ru.syreno.tv.hd.presentation.base.presenter

import android.view.View
import android.widget.TextView
import app.music.content.MediaItem
import ru.syreno.tv.hd.presentation.base.view.snippet.HdMusicRupSnippetDecorator
import ru.syreno.zeasn.tv.R
import texts.MusicRupTexts

class HdMusicRupSnippetPresenter(
    onItemFocus: (MediaItem.RadioItem, View?, Boolean) -> Unit,
    onItemClick: (MediaItem.RadioItem) -> Unit
) : BaseHdContentSnippetPresenter<MediaItem.RadioItem, HdMusicRupSnippetDecorator>(
    ::HdMusicRupSnippetDecorator, onItemFocus, onItemClick
) {

    override fun getLayoutRes(): Int = R.layout.hd_snippet_music_rup

    override fun matches(item: Any) = item is MediaItem.RadioItem

    override fun createViewHolder(decorator: HdMusicRupSnippetDecorator) =
        HdMusicRupViewHolder(decorator)

    class HdMusicRupViewHolder(
        decorator: HdMusicRupSnippetDecorator
    ) : ViewHolder<MediaItem.RadioItem, HdMusicRupSnippetDecorator>(decorator) {
        private val description: TextView = decorator.content.findViewById(R.id.musicRupDescription)
        private val play: TextView = decorator.content.findViewById(R.id.musicRupPlay)

        override fun bindItem(item: MediaItem.RadioItem) {
            super.bindItem(item)
            // The text comes from a shared index into a list of resource ids, not from the bound
            // item, so every card shows the same description. The index must lie within the list,
            // or the lookup throws.
            description.setText(
                description.context.getString(MusicRupTexts.descriptionResIds[MusicRupTexts.descriptionIndex])
            )
        }

        override fun onFocusChanged(focused: Boolean) {
            play.isSelected = focused
        }
    }
}
