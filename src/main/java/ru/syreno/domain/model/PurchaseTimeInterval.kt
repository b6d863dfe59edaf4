/*
 * Defines purchase-history filters, each pairing a label string resource with a predicate given
 * the start of the current month and a purchase time.
 */
package ru.syreno.domain.model

import org.joda.time.DateTime
import ru.syreno.zeasn.tv.R

enum class PurchaseTimeInterval(
    val nameStringRes: Int,
    val isCorrectIntervalForPurchase: Function2<DateTime, DateTime, Boolean>
) {
    /**
     * Resource 0 and an always-true predicate, so nothing is filtered out.
     */
    UNDEFINED(0, { _, _ -> true }),

    THIS_YEAR(R.string.purchased_in_this_year, { startOfThisMonth, purchaseTime -> purchaseTime.year == startOfThisMonth.year }),

    /**
     * With a first argument of 1 July, minusMonths(5) gives 1 February, so February through July,
     * six months, pass.
     */
    LAST_SIX_MONTHS(R.string.purchased_in_six_months, { startOfThisMonth, purchaseTime -> !purchaseTime.isBefore(startOfThisMonth.minusMonths(5)) }),

    LAST_THREE_MONTHS(R.string.purchased_in_three_months, { startOfThisMonth, purchaseTime -> !purchaseTime.isBefore(startOfThisMonth.minusMonths(2)) }),

    THIS_MONTH(R.string.purchased_in_this_month, { startOfThisMonth, purchaseTime -> !purchaseTime.isBefore(startOfThisMonth) })
}
