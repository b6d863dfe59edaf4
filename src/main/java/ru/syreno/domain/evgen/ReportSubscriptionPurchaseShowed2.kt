/*
 * A private function object that returns a promo item's id.
 */
package ru.syreno.domain.evgen

import app.original.selection.PromoItemBase

private object ReportSubscriptionPurchaseShowed2: Function1<PromoItemBase, String> {
    override fun invoke(promoItem: PromoItemBase): String = promoItem.id
}
