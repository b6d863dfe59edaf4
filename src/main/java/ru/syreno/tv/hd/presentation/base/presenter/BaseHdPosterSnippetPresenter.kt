package ru.syreno.tv.hd.presentation.base.presenter

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.CallSuper
import images.withImageSizeSpec
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator
import ru.syreno.tv.utils.clearImage
import ru.syreno.tv.utils.loadImageWithBlurAsync
import ru.syreno.tv.utils.setVisible
import ru.syreno.zeasn.tv.R

/**
 * A base snippet presenter for presenting content with a poster image.
 * @param T the type of the content item to present
 */
public abstract class BaseHdPosterSnippetPresenter<T : Any, D : BaseHdSnippetDecorator>(
    decorate: (Context) -> D,
    focusAction: ((T, View, Boolean) -> Unit)?,
    clickAction: ((T) -> Unit)?,
) : BaseHdContentSnippetPresenter<T, D>(decorate, focusAction, clickAction) {

    override fun getLayoutRes(): Int = R.layout.hd_snippet_poster_content

    /**
     * A base view holder for the snippet
     */
    public abstract class ViewHolder<T : Any, D : BaseHdSnippetDecorator>(decorator: D) :
        BaseHdContentSnippetPresenter.ViewHolder<T, D>(decorator) {

        /**
         * The placeholder is searched on the whole decorator and the poster only in its content.
         * Either may be absent, so all uses are null-safe.
         */
        val placeholder = decorator.findViewById<View>(R.id.placeholder)
        private val posterImage = decorator.content.findViewById<ImageView>(R.id.posterImage)

        @CallSuper
        override fun bindItem(item: T) {
            super.bindItem(item)
            posterImage?.let { loadPoster(it, item) }
        }

        @CallSuper
        override fun unbind() {
            super.unbind()
            // Restores the pre-load state so a reused holder does not show the previous poster.
            placeholder?.setVisible(true)
            posterImage?.clearImage()
        }

        open fun onPosterLoaded(item: T) {

        }

        protected abstract fun getPosterUrl(item: T): String?

        /**
         * Should return poster width and height in format "<width>x<height>", e.g. "420x240"
         *
         * Default is `420x240`
         */
        protected open val largePosterSize: String
            get() = "420x240"

        /**
         * Should return poster width and height in format "<width>x<height>", e.g. "105x60"
         *
         * Default is `"105x60"`
         */
        protected open val smallPosterSize: String
            get() = "105x60"

        public open fun loadPoster(posterImage: ImageView, item: T) {
            // Both URLs come from the same source with different specs, e.g. "420x240" and
            // "105x60". A null source URL makes both null.
            val largeSpecPosterUrl = getPosterUrl(item)?.withImageSizeSpec(largePosterSize)
            val smallSpecPosterUrl = getPosterUrl(item)?.withImageSizeSpec(smallPosterSize)

            // The placeholder stays visible until this completion callback runs. Only then is
            // onPosterLoaded called.
            posterImage.loadImageWithBlurAsync(largeSpecPosterUrl, smallSpecPosterUrl) {
                placeholder?.setVisible(false)
                onPosterLoaded(item)
            }
        }

    }
}
