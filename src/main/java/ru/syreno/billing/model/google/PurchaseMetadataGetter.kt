/*
 * Property reference that reads purchaseMetadata from a FilmPurchaseOrderStatus, casting the
 * receiver, so any other receiver type throws.
 */
package ru.syreno.billing.model.google

import billing.purchase.FilmPurchaseOrderStatus
import kotlin.jvm.internal.PropertyReference1Impl

object PurchaseMetadataGetter : PropertyReference1Impl(
    FilmPurchaseOrderStatus::class.java,
    "purchaseMetadata",
    "getPurchaseMetadata()Lru/syreno/billing/network/dto/FilmPurchaseOrderMetadata;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as FilmPurchaseOrderStatus).purchaseMetadata
}
