/*
 * Function object for filtering purchase groups; it is true only for a group whose time interval
 * is UNDEFINED.
 */
package ru.syreno.domain.viewmodel

import app.content.PurchaseGroup
import ru.syreno.domain.model.PurchaseTimeInterval

internal object UndefinedIntervalPredicate : (PurchaseGroup.TimeIntervalGroup) -> Boolean {
    override fun invoke(timeIntervalGroups: PurchaseGroup.TimeIntervalGroup): Boolean {
        return timeIntervalGroups.timeInterval == PurchaseTimeInterval.UNDEFINED
    }
}
