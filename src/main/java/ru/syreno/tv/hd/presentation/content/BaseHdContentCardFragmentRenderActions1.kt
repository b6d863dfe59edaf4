/*
 * Shows the hint for the current header action and, when hideProgress is true, reports offer
 * impressions and records the header selection. With hideProgress false the action becomes null,
 * so the hint container is only emptied. The hint presenter is picked by action type, purchases
 * further by discount type, and its layout replaces the container's child only when it differs
 * from the current first child.
 */
package ru.syreno.tv.hd.presentation.content

import ru.syreno.data.model.DiscountActionType
import ru.syreno.domain.analytics.MovieCardOfferAnalytics
import ru.syreno.domain.model.HdContentAction

/**
 * Показывает подсказку к выбранному действию и отправляет аналитику показа предложения.
 */
internal class BaseHdContentCardFragmentRenderActions1(
    private val f: BaseHdContentCardFragment
) : (HdContentAction, Boolean) -> Unit {


    override fun invoke(action: HdContentAction, hideProgress: Boolean) {
        val fragment = f
        val actionHintPresenter = fragment.actionHintPresenter
        val actionToPurchase = action
            .takeIf { hideProgress }
        val actionHint = when (actionToPurchase) {
            is HdContentAction.PurchaseTvodOrEst -> {
                // Discount and cash back have their own presenters; a null discount or any other
                // type falls to the simple purchase hint.
                val hint = when (actionToPurchase.discount?.actionType) {
                    DiscountActionType.DISCOUNT -> actionHintPresenter.purchaseWithDiscountPresenter
                    DiscountActionType.CASH_BACK -> actionHintPresenter.purchaseWithCashbackPresenter
                    else -> actionHintPresenter.purchaseSimplePresenter
                }
                hint.bindAction(actionToPurchase)
                hint
            }
            is HdContentAction.PurchaseSvod ->
                actionHintPresenter.subscriptionPresenter.also { it.bindAction(actionToPurchase) }
            is HdContentAction.WatchContent ->
                actionHintPresenter.watchPresenter.also { it.bindAction(actionToPurchase) }
            is HdContentAction.SetFavorite ->
                actionHintPresenter.favoriteHintPresenter.also { it.bindAction(actionToPurchase) }
            else -> null
        }
        val container = actionHintPresenter.view
        if (actionHint == null) {
            container.removeAllViews()
        } else if (container.childCount < 1 || container.getChildAt(0) != actionHint.layout) {
            container.removeAllViews()
            container.addView(actionHint.layout)
        }
        if (hideProgress) {
            val viewModel = fragment.viewModel
            val purchaseOption = viewModel.purchaseOption
            // Analytics fire only when the view model has a purchase option, and only for the two
            // purchase types; the film offer gets an empty title when none is loaded, while the
            // subscription offer may get null.
            if (purchaseOption != null) {
                if (action is HdContentAction.PurchaseTvodOrEst) {
                    viewModel.movieCardOfferAnalytics?.trackFilmOffer(
                        viewModel.contentId,
                        viewModel.contentInfoLiveData.value?.title.orEmpty(),
                        purchaseOption,
                        MovieCardOfferAnalytics.Event.SHOWED
                    )
                } else if (action is HdContentAction.PurchaseSvod) {
                    viewModel.movieCardOfferAnalytics?.trackOffer(
                        viewModel.contentId,
                        viewModel.contentInfoLiveData.value?.title,
                        viewModel.filmReferrer?.selectionId,
                        purchaseOption,
                        MovieCardOfferAnalytics.Event.SHOWED
                    )
                }
            }
            // The selection is recorded as a header with the action's simple class name, whether
            // or not analytics was sent.
            fragment.selected = Selected.Header(action::class.simpleName)
        }
    }

}
