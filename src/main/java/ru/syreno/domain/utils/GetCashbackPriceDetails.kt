package ru.syreno.domain.utils

import app.android.res.PurchaseOptionKt
import ru.syreno.data.model.PriceDetails
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.data.model.content.PromotionDiscount

/**
 * The price when paying with cash back from the wallet: the first wallet payment way, whatever it
 * requires. Null for a discount that is not cash back, or without a wallet way.
 */
fun FilmPurchaseOption.getCashbackPriceDetails(discount: PromotionDiscount): PriceDetails? =
    PurchaseOptionKt.findYandexWalletPriceDetails(this, discount, CashbackPriceDetailsAlwaysTrue)
