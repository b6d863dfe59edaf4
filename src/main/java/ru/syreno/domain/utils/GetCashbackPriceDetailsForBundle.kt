package ru.syreno.domain.utils

import app.android.res.PurchaseOptionKt
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.content.PromotionDiscount

/**
 * The price when paying with cash back from the wallet within a bundle: the first wallet payment
 * way that requires a bundle. Null for a discount that is not cash back, or without such a way.
 */
fun FilmPurchaseOption.getCashbackPriceDetailsForBundle(discount: PromotionDiscount): PriceDetails? =
    PurchaseOptionKt.findYandexWalletPriceDetails(this, discount, CashbackBundleChecker)
