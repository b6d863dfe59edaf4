/*
 * Adapter delegate for content cards that builds SnippetViewHolder instances, all sharing one
 * price formatter. On bind, the holder stores the item and runs the bind callback. It then
 * connects focus changes from the decorator view, resets the announce block, clears and reloads
 * the poster, and sets the rating, promotion and purchase labels. The announce block is filled
 * only after the poster arrives, and the announced flag limits that to once per bind. onRecycled
 * undoes the per-bind state so a pooled holder starts clean.
 */
package ru.syreno.tv.hd.presentation.base.adapter.delegate

import ui.adapter.DelegateViewHolder
import ui.adapter.SimpleViewDelegate
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import app.android.res.AnnounceText
import imageloading.cancelLoad
import imageloading.intoTargetDefault
import imageloading.loadIntoViewWithSize
import app.content2.ContentUtils
import ru.syreno.data.model.PriceDetails
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator
import ru.syreno.tv.hd.presentation.base.view.snippet.InfoSnippetViews
import ru.syreno.tv.hd.presentation.base.view.snippet.SnippetLabelPresenter
import ru.syreno.tv.utils.animateAlpha as animateFadeIn
import ru.syreno.tv.utils.lazyNoSync as lazyValue
import ru.syreno.zeasn.tv.R
import imageurl.toImageUrl
import viewmodel.ContentCardModel
import viewmodel.ViewHolderModel

class SnippetAdapterDelegate<I : ContentCardModel>(
    private val priceFormatter: (PriceDetails) -> String?,
    viewFactory: (ViewGroup) -> View,
    isSupported: (ViewHolderModel, List<ViewHolderModel>, Int) -> Boolean,
    initializer: (DelegateViewHolder<I>) -> Unit
) : SimpleViewDelegate<I, ViewHolderModel>(
    isSupported,
    initializer,
    viewFactory
) {

    @Suppress("UNCHECKED_CAST")
    override fun createViewHolder(parent: ViewGroup): DelegateViewHolder<I> = SnippetViewHolder(
        itemView = viewFactory(parent),
        priceFormatter = priceFormatter
    ) as DelegateViewHolder<I>

    class SnippetViewHolder(
        itemView: View,
        private val priceFormatter: (PriceDetails) -> String?
    ) : DelegateViewHolder<ContentCardModel>(itemView) {

        // Becomes true once the announce block has been bound for the current item. It is cleared
        // on bind and on recycle so the next poster load binds it again.
        var announced: Boolean = false

        // Views are looked up on first use and then kept for the life of the holder.
        private val placeholder: ImageView by lazyValue { requireView<ImageView>(R.id.placeholder) }
        val posterImage: ImageView by lazyValue { requireView<ImageView>(R.id.posterImage) }

        val announcePresenter: InfoSnippetViews by lazyValue { InfoSnippetViews(requireView(R.id.snippetAnnounce)) }
        private val labelPresenter: SnippetLabelPresenter by lazyValue { SnippetLabelPresenter(requireView(R.id.snippetLabel)) }

        override fun bind(item: ContentCardModel, holder: DelegateViewHolder<ContentCardModel>, payloads: List<Any>) {
            holder.item = item
            // The callback runs after item is set, so the initializer's callback sees the new
            // item.
            holder.bindCallback?.invoke(payloads)

            (holder.itemView as? BaseHdSnippetDecorator)?.onFocused = { focused ->
                val view = itemView
                focusChangeCallback?.invoke(view, focused)
            }

            // The announce block is hidden here and filled again only when this item's poster is
            // ready.
            announcePresenter.hideAll()
            announced = false

            val posterUrl = this.item.posterUrl
            posterImage.apply {
                // Clearing the image first keeps a reused holder from showing the previous item's
                // poster while the new one loads.
                setImageResource(android.R.color.transparent)
                // A null url still goes to the loader so the previous request is replaced
                loadIntoViewWithSize(
                    url = posterUrl?.let { ContentUtils.withImageSizeSpec(it, this@SnippetViewHolder.item.subtitle) }
                        ?.toImageUrl()
                )?.intoTargetDefault(posterImage, onReady = this@SnippetViewHolder::onPosterLoaded)
            }

            labelPresenter.setFavoriteVisible(this.item.isPromoted)
            // Promoted items show no rating. Otherwise the rating goes to exactly one label:
            // bindRating when subscribed, bindRatingTop250 when not. For example, rating 8 and not
            // subscribed gives the top-250 label 8 and a null plain rating.
            val rating = if (this.item.isPromoted) null else this.item.rating
            labelPresenter.bindRatingTop250(if (this.item.isSubscribed) null else rating)
            labelPresenter.bindRating(if (this.item.isSubscribed) rating else null)

            labelPresenter.setTop10LogoVisible(this.item.isAvailable)

            // Items with an announce get a cleared purchase label, so the purchase label and the
            // announce are never filled together.
            if (this.item.announce == null) {
                labelPresenter.bindPurchase(this.item.watchingOption, priceFormatter)
            } else {
                labelPresenter.bindPurchase(null, null)
            }
        }

        // Runs when the loader has the poster ready. It sets alpha to 0, fades the poster in over
        // 250 ms, hides the placeholder when the fade ends and binds the announce at most once per
        // bind.
        protected fun onPosterLoaded(drawable: Drawable) {
            posterImage.run {
                alpha = 0.0f
                setImageDrawable(drawable)

                animateFadeIn(alpha = 1.0f, duration = 250, interpolator = DecelerateInterpolator()) {
                    placeholder.visibility = View.GONE
                }

                if (!announced) {
                    announcePresenter.bind(
                        itemView.context,
                        item.announce?.let { AnnounceText.createAnnounceText(it, itemView.context) },
                        item.selectionType
                    )
                    announced = true
                }
            }
        }

        // Dropping the focus hook and cancelling the load stop events from the old item from
        // reaching the reused holder. The placeholder is shown again because the poster fade hid
        // it.
        override fun onRecycled(holder: DelegateViewHolder<ContentCardModel>) {
            (holder.itemView as? BaseHdSnippetDecorator)?.onFocused = null
            announcePresenter.hideAll()
            announced = false
            posterImage.cancelLoad()
            placeholder.visibility = View.VISIBLE
        }

        companion object {
            const val DEFAULT_VALUE = 0
        }
    }
}
