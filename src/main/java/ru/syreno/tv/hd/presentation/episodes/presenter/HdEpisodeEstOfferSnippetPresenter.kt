/*
 * Presents an Offer2.EstOffer as an episode snippet: the presenter claims only EstOffer items,
 * supplies the content layout and wraps each decorator in a ViewHolder. On each bind the holder
 * fills the offer dock with one of three OfferPresenter variants, chosen by the discount's action
 * type. It also remembers focus, so the dock shows that variant's background only while focused.
 */
package ru.syreno.tv.hd.presentation.episodes.presenter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.content.Offer2
import ru.syreno.data.model.DiscountActionType
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdContentSnippetPresenter
import ru.syreno.tv.hd.presentation.base.presenter.LifecycleItemViewHolder
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator
import ru.syreno.zeasn.tv.R

class HdEpisodeEstOfferSnippetPresenter<D : BaseHdSnippetDecorator>(
    decorate: (Context) -> D,
    onItemFocus: ((Offer2.EstOffer, View, Boolean) -> Unit)?,
    onItemClick: ((Offer2.EstOffer) -> Unit)?
) : BaseHdContentSnippetPresenter<Offer2.EstOffer, D>(decorate, onItemFocus, onItemClick) {

    @LayoutRes
    override fun getLayoutId() = R.layout.hd_snippet_episode_est_offer_content

    override fun matches(item: Any) = item is Offer2.EstOffer

    override fun createViewHolder(decoratorView: D): LifecycleItemViewHolder<Offer2.EstOffer> =
        ViewHolder<D>(decoratorView)

    internal class ViewHolder<D : BaseHdSnippetDecorator>(decorator: BaseHdSnippetDecorator) :
        BaseHdContentSnippetPresenter.ViewHolder<Offer2.EstOffer, BaseHdSnippetDecorator>(decorator) {

        private val dock: ViewGroup = decorator.content.findViewById(R.id.offerDock)
        private var currentOffer: OfferPresenter? = null
        private var focused = false

        // Each variant is inflated at most once per holder, on first use, and its view is reused
        // across later binds.
        private val simplePresenter by lazy { OfferPresenter.SimpleOfferPresenter(dock) }
        private val withDiscountPresenter by lazy { OfferPresenter.WithDiscountOfferPresenter(dock) }
        private val withCashbackPresenter by lazy { OfferPresenter.WithCashback(dock) }

        override fun bindItem(item: Offer2.EstOffer) {
            val offer = item as Offer2.EstOffer

            super.bindItem(offer)

            // Clearing first detaches the previously added variant view, because adding a view
            // that still has a parent throws.
            dock.removeAllViews()
            // A null discount, a null action type or any other type falls back to the simple
            // variant.
            val presenter = when (offer.discount?.actionType) {
                DiscountActionType.DISCOUNT -> withDiscountPresenter
                DiscountActionType.CASH_BACK -> withCashbackPresenter
                else -> simplePresenter
            }
            dock.addView(presenter.view)
            // Reapplies the remembered focus, so a rebind while focused keeps the highlight on the
            // new variant.
            dock.background = if (focused) presenter.background else null

            currentOffer = presenter
        }

        override fun onFocusChanged(focused: Boolean) {
            this.focused = focused
            // Before the first bind currentOffer is null, so any focus change only clears the
            // background.
            dock.background = if (focused) currentOffer?.background else null
        }
    }
}
