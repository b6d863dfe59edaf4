/*
 * Builds parameter arrays for purchase and promocode analytics, using the reporter and
 * clidProvider of ReferrerParams. purchaseParams does the core work, and filmParams and
 * trackPromocodeClick reuse it.
 */
package ru.syreno.domain.stat

import app.reporting.EventReporter
import clid.ClidResolver
import ru.syreno.data.model.MonetizationModel
import ru.syreno.data.model.content.FilmPurchaseOption
import ru.syreno.domain.clid.ClidType

class PurchaseStat(
    reporter: EventReporter,
    clidResolver: ClidResolver
) : ReferrerParams(reporter, clidResolver) {

    fun promocodeParams(enabled: Boolean, notFull: Boolean) = arrayOf(
        "promocode" to yesNo(enabled),
        "promocode_summ" to if (enabled && notFull) "full" else "notfull",
    )

    fun purchaseParams(filmId: String, option: FilmPurchaseOption?): Array<Pair<String, Any?>> {
        // Only EST and TVOD resolve a clid. Any other model, or a null option, leaves clid null.
        val clid = when (option?.monetizationModel) {
            MonetizationModel.EST -> clidProvider.resolveClid(ClidType.PURCHASE_EST)
            MonetizationModel.TVOD -> clidProvider.resolveClid(ClidType.PURCHASE_TVOD)
            else -> null
        }
        val pairs = arrayOf(
            "film_id" to filmId,
            "film_quality" to option?.productType?.name,
            "film_license" to option?.monetizationModel?.name,
            "film_price_currency" to option?.priceDetails?.currencyCode,
            "film_price" to option?.priceDetails?.value,
            "promo_id" to option?.promoId,
            "clid" to clid,
        )
        // With option = null, every value derived from the option is null, so the result holds
        // only film_id.
        return pairs.filter { it.second != null }.toTypedArray()
    }

    // The payment screens' name for purchaseParams.
    fun filmParams(filmId: String, option: FilmPurchaseOption?): Array<Pair<String, Any?>> = purchaseParams(filmId, option)

    fun trackPromocodeClick(filmId: String, option: FilmPurchaseOption?) {
        reporter.reportEventWithPairs(
            "P:HavePromocod\u0435Click",
            *purchaseParams(filmId, option)
        )
    }
}
