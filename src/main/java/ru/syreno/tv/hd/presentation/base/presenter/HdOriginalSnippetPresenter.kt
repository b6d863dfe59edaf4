/*
 * Shows an original-content item as a snippet with a base poster, optional hovered and overlay
 * posters, an announce badge and a top-10 mark. On bind, the holder resets the poster alphas,
 * starts async image loads and records whether hovered and overlay posters exist. On focus change,
 * those flags decide whether the alternate posters fade in: at once if the card is fully on
 * screen, otherwise after a 250 ms post. On unbind, the holder removes pending posts and clears
 * images so a recycled holder starts clean.
 */
package ru.syreno.tv.hd.presentation.base.presenter

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.annotation.CallSuper
import app.android.res.AnnounceText
import images.withImageSizeSpec
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator
import ru.syreno.tv.hd.presentation.base.view.snippet.InfoSnippetViews
import ru.syreno.tv.utils.clearImage
import ru.syreno.tv.utils.loadImage
import ru.syreno.tv.utils.loadImageWithBlurAsync
import ru.syreno.tv.utils.setVisible as setVisibleIf
import ru.syreno.zeasn.tv.R
import app.original.selection.OriginalItem

class HdOriginalSnippetPresenter<D : BaseHdSnippetDecorator>(
    decorate: (Context) -> D,
    focusAction: ((item: OriginalItem, itemView: View, hasFocus: Boolean) -> Unit)?,
    clickAction: ((item: OriginalItem) -> Unit)?,
) : BaseHdContentSnippetPresenter<OriginalItem, D>(decorate, focusAction, clickAction) {

    override fun matches(item: Any): Boolean = item is OriginalItem

    override fun getLayoutRes(): Int = R.layout.hd_snippet_original_content

    override fun createViewHolder(decoratorView: D): ViewHolder<D> = ViewHolder(decoratorView)

    class ViewHolder<D : BaseHdSnippetDecorator>(
        decorator: BaseHdSnippetDecorator
    ) : BaseHdContentSnippetPresenter.ViewHolder<OriginalItem, BaseHdSnippetDecorator>(decorator) {

        // Null when the layout has no snippetAnnounce view; every use goes through ?. so such
        // layouts still bind.
        private val announce = decorator.content.findViewById<View>(R.id.snippetAnnounce)?.let { InfoSnippetViews(it) }
        private val basePoster = decorator.content.findViewById<ImageView>(R.id.basePosterImage)
        private val hoveredPoster = decorator.content.findViewById<ImageView>(R.id.hoveredPosterImage)
        private val overlayPoster = decorator.content.findViewById<ImageView>(R.id.overlayPosterImage)
        private val top10Logo = decorator.content.findViewById<ImageView>(R.id.top10LogoImage)

        // Reused by every focus-change visibility check instead of allocating a Rect per call.
        private val visibleRect = Rect()

        // Cross-fades base to hovered poster; either run directly or posted, and removed from
        // itemView's queue on each focus change and unbind.
        private val hoverRunnable = Runnable {
            basePoster.animate().alpha(0f)
            hoveredPoster.animate().alpha(1f)
        }
        private val overlayRunnable = Runnable {
            overlayPoster.animate().alpha(1f)
        }

        // True only when a hovered poster URL is non-empty; hasSubtitle does the same for the
        // overlay URL, and both gate the fades.
        private var hasTitle = false
        private var hasSubtitle = false

        private var badge: AnnounceText? = null

        override fun bindItem(item: OriginalItem) {
            item as OriginalItem

            super.bindItem(item)

            hasTitle = !item.hoveredPosterUrl.isNullOrEmpty()
            hasSubtitle = !item.overlayPosterUrl.isNullOrEmpty()

            val baseImageUrl = item.basePosterUrl
            val smallUrl = baseImageUrl?.withImageSizeSpec("88x132")
            val bigUrl = baseImageUrl?.withImageSizeSpec("502x753")
            // Reset before loading, since a recycled holder may keep the faded state of its
            // previous item.
            basePoster.alpha = 1f
            hoveredPoster.alpha = 0f
            overlayPoster.alpha = 0f
            // The badge is built and bound only after the base poster has loaded.
            basePoster?.loadImageWithBlurAsync(
                bigUrl,
                smallUrl,
                onLoaded = {
                    val ui = itemView.context
                    badge = item.watchingOption?.announce?.let { AnnounceText.createAnnounceText(it, ui) }
                    announce?.bind(ui, badge, item.type)
                },
            )

            val hoveredImageUrl = item.hoveredPosterUrl
            hoveredImageUrl?.let {
                hoveredPoster?.loadImageWithBlurAsync(
                    it.withImageSizeSpec("502x753"),
                    it.withImageSizeSpec("88x132"),
                )
            }

            val overlayImageUrl = item.overlayPosterUrl
            overlayImageUrl?.let {
                overlayPoster?.loadImage(
                    it.withImageSizeSpec("702x953"),
                )
            }

            // Any null in the charts chain hides the logo.
            top10Logo.setVisibleIf(item.charts?.top10?.isIncluded == true)
        }

        @CallSuper
        override fun unbind() {
            super.unbind()

            announce?.hideAll()

            // Removing pending fades stops a delayed runnable from changing posters after unbind.
            itemView.removeCallbacks(hoverRunnable)
            itemView.removeCallbacks(overlayRunnable)

            badge = null
            basePoster?.clearImage()
            hoveredPoster?.clearImage()
            overlayPoster?.clearImage()
        }

        override fun onFocusChanged(focused: Boolean) {
            itemView.removeCallbacks(hoverRunnable)
            itemView.removeCallbacks(overlayRunnable)

            // Lazy, so the visible rect is computed at most once and only when a fade is
            // requested. A 200x300 card clipped to 200x250 gives 50000 < 60000, so it is not fully
            // visible and the fade is delayed.
            val isFullyVisible = lazy {
                visibleRect.setEmpty()
                itemView.takeIf { it.getGlobalVisibleRect(visibleRect) }?.let {
                    visibleRect.width() * visibleRect.height() >= it.width * it.height
                } ?: false
            }

            if (hasTitle && focused) {
                when {
                    isFullyVisible.value -> hoverRunnable.run()
                    else -> itemView.postDelayed(hoverRunnable, 250L)
                }
            } else {
                // Losing focus, or having no hovered poster, cancels a running fade and snaps back
                // to the base poster.
                basePoster.animate().cancel()
                basePoster.alpha = 1f

                hoveredPoster.animate().cancel()
                hoveredPoster.alpha = 0f
            }

            if (hasSubtitle && focused) {
                when {
                    isFullyVisible.value -> overlayRunnable.run()
                    else -> itemView.postDelayed(overlayRunnable, 250L)
                }
            } else {
                overlayPoster.animate().cancel()
                overlayPoster.alpha = 0f
            }
        }
    }
}
