/*
 * Reads the status from bundle purchase order metadata for bundled purchase checks.
 */
package ru.syreno.domain.viewmodel

import app.payment.BundlePurchaseOrderMetadata

internal object BundleStatusGetter : (BundlePurchaseOrderMetadata) -> Any? {
    override fun invoke(o: BundlePurchaseOrderMetadata) = o.status
}
