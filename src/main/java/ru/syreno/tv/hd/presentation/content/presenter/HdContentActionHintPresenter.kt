/*
 * Holds one hint presenter per content action kind, all built on the same parent view. Each
 * presenter is created lazily, so a kind that is never shown is never constructed.
 */
package ru.syreno.tv.hd.presentation.content.presenter

import android.view.ViewGroup

class HdContentActionHintPresenter(
    val view: ViewGroup
) {
    val purchaseSimplePresenter by lazy { PurchaseSimpleHintPresenter(view) }
    val purchaseWithDiscountPresenter by lazy { PurchaseWithDiscountHintPresenter(view) }
    val purchaseWithCashbackPresenter by lazy { PurchaseWithCashbackHintPresenter(view) }
    val subscriptionPresenter by lazy { SubscriptionHintPresenter(view) }
    val watchPresenter by lazy { WatchHintPresenter(view) }
    val favoriteHintPresenter by lazy { FavoriteHintPresenter(view) }
}
