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
        val actionHintPresenter = fragment.actionHintPresenter.value
        val actionToPurchase = action
            .takeIf { hideProgress }
        val actionHint = when (actionToPurchase) {
            is HdContentAction.Purchase -> {
                // A null promotion or any other discount type falls back to the simple purchase
                // hint.
                val hint = when (actionToPurchase.promotionDiscount?.actionType) {
                    DiscountActionType.DISCOUNT -> actionHintPresenter.purchaseWithDiscountHintPresenter
                    DiscountActionType.CASHBACK -> actionHintPresenter.purchaseWithCashbackHintPresenter
                    else -> actionHintPresenter.purchaseSimpleHintPresenter
                }
                hint.bind(actionToPurchase)
                hint
            }
            is HdContentAction.Subscription ->
                actionHintPresenter.subscriptionHintPresenter.also { it.bind(actionToPurchase) }
            is HdContentAction.Watch ->
                actionHintPresenter.watchHintPresenter.also { it.bind(actionToPurchase) }
            is HdContentAction.Favorite ->
                actionHintPresenter.favoriteHintPresenter.also { it.bind(actionToPurchase) }
            else -> null
        }
        val container = actionHintPresenter.container
        if (actionHint == null) {
            container.removeAllViews()
        } else if (container.childCount < 1 || container.getChildAt(0) != actionHint.view) {
            container.removeAllViews()
            container.addView(actionHint.view)
        }
        // Offer analytics are sent only when hideProgress is set and a purchase option exists.
        // They cover only Purchase and Subscription actions.
        if (hideProgress) {
            val viewModel = fragment.viewModel
            val purchaseOption = viewModel.purchaseOption
            if (purchaseOption != null) {
                if (action is HdContentAction.Purchase) {
                    viewModel.movieCardOfferAnalytics?.trackPurchaseOffer(
                        viewModel.filmId,
                        viewModel.details.value?.title,
                        purchaseOption,
                        MovieCardOfferAnalytics.Event.SHOWED
                    )
                } else if (action is HdContentAction.Subscription) {
                    viewModel.movieCardOfferAnalytics?.trackSubscriptionOffer(
                        viewModel.filmId,
                        viewModel.details.value?.title,
                        viewModel.filmReferrer?.source,
                        purchaseOption,
                        MovieCardOfferAnalytics.Event.SHOWED
                    )
                }
            }
            // The header selection is remembered by the action's class simple name.
            fragment.selected = Selected.Header(action::class.simpleName)
        }
    }

}
