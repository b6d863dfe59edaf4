package app.android.res

import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.content.PromotionDiscount

// The best discount of the option other than a bundle's cash back; null without discounts.
fun FilmPurchaseOption.findEligibleCashBackDiscount(): PromotionDiscount? =
    PurchaseOptionKt.findEligibleCashBackDiscount(this)
