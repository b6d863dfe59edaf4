/*
 * Base presenter for episode snippets shown with the episode content layout. Its holder adds
 * episode state to the title and description it inherits. An unseen marker is drawn beside the
 * title, a progress bar appears for episodes in progress, and the play icon tracks focus.
 * Subclasses decide what "watched" looks like by implementing setWatchedVisible, which bindItem
 * calls on every bind.
 */
package ru.syreno.tv.hd.presentation.base.presenter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.android.res.getDrawableCompat
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator
import ru.syreno.tv.utils.setTextOrHide
import ru.syreno.tv.utils.setVisible
import ru.syreno.zeasn.tv.R
import app.content.Offer2.Episode2 as Episode

abstract class BaseHdEpisodeEnabledSnippetPresenter<D : BaseHdSnippetDecorator>(
    decorate: (Context) -> D,
    onFocus: ((Episode, View, Boolean) -> Unit)?,
    onClick: (Episode) -> Unit,
) : HdEpisodeSnippetPresenter<D>(decorate, onFocus, onClick) {

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.hd_snippet_episode_content

    protected abstract class BaseHdEpisodeSnippetViewHolder<D : BaseHdSnippetDecorator>(decorator: D)
        : HdEpisodeSnippetPresenter.EpisodeSnippetViewHolder<D>(decorator) {

        /**
         * Loaded lazily, at most once per holder, and only when an unseen episode first needs it.
         */
        private val dotDrawable by lazy {
            itemView.context.getDrawableCompat(R.drawable.hd_episode_unwatched_pin)
        }

        private val watchProgressBar = decorator.content.findViewById<ProgressBar>(R.id.watchProgress)
        private val durationView = decorator.content.findViewById<TextView>(R.id.duration)
        private val playIcon = decorator.content.findViewById<ImageView>(R.id.playIcon)

        /**
         * Uses GONE rather than INVISIBLE, so the icon takes no layout space while the snippet is
         * unfocused.
         */
        override fun onFocusChanged(focused: Boolean) {
            playIcon.visibility = if (focused) View.VISIBLE else View.GONE
        }

        override fun bindItem(item: Episode) {
            super.bindItem(item)
            // The dot shows only when the episode is neither seen nor being watched. For example,
            // seen=false and watching=false gives the dot, while watching=true gives none. The
            // null arguments clear any dot left from an earlier item.
            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(if (!item.seen && !item.watching) dotDrawable else null, null, null, null)
            descriptionView.setTextOrHide(item.description)
            val progress = item.watchProgressPercent

            // Both conditions are needed. An episode with watching=true but a null progress is
            // handled like an unwatched one, so the bar is hidden and setWatchedVisible(false) is
            // called.
            if (item.watching && progress != null) {
                watchProgressBar.setVisible(true)
                watchProgressBar.progress = progress
                setWatchedVisible(true)
            } else {
                watchProgressBar.setVisible(false)
                setWatchedVisible(false)
            }

            durationView.text = item.duration
        }

        /**
         * Called on every bind with the same visibility as the progress bar, so subclasses must
         * handle both true and false.
         */
        abstract fun setWatchedVisible(visible: Boolean)
    }
}
