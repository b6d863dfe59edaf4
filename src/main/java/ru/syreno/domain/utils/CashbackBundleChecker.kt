/*
 * True when at least one requirement is BUNDLE; an empty list gives false.
 */
package ru.syreno.domain.utils

import ru.syreno.data.model.content.PaymentWayRequirements

internal object CashbackBundleChecker : (List<PaymentWayRequirements>) -> Boolean {
    override fun invoke(requirements: List<PaymentWayRequirements>): Boolean =
        requirements.isNotEmpty() && requirements.any { it == PaymentWayRequirements.BUNDLE }
}
