/*
 * Reflective reference to SubscriptionPurchaseOrderStatus.status: get casts its receiver and
 * returns that status, so any other receiver throws ClassCastException.
 */
package ru.syreno.domain.viewmodel

import kotlin.jvm.internal.PropertyReference1Impl
import app.payment.SubscriptionPurchaseOrderStatus

object StatusPropertyReference : PropertyReference1Impl(
    SubscriptionPurchaseOrderStatus::class.java, "status", "getStatus()Lru/syreno/data/model/payment/SubscriptionPurchaseStatus;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as SubscriptionPurchaseOrderStatus).status
    }
}
