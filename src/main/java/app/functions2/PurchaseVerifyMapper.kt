/*
 * Maps a stream item either to a purchase verification call or to observing a subscription on the
 * view model's repository, depending on kind. Both branches read purchaseId only when apply runs,
 * so it must be set by then, or an UninitializedPropertyAccessException is thrown.
 */
package app.functions2

import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref
import ru.syreno.billing.api.PurchaseData

/**
 * Verifies a purchase when [kind] is 0, otherwise observes the subscription of the purchase.
 */
class PurchaseVerifyMapper(
    val viewModel: PurchaseViewModel,
    val purchaseId: Ref.ObjectRef<String?>,
    val kind: Int
) : Function<Any, Any> {
    /**
     * Kind 0 expects PurchaseData and sends its token along with the id. Any other kind ignores
     * the item.
     */
    override fun apply(p1: Any): Any = when (kind) {
        0 -> viewModel.repository.getVerifier().verifyPurchase(
            purchaseId.element ?: throw UninitializedPropertyAccessException("lateinit property purchaseId has not been initialized"),
            (p1 as PurchaseData).token
        )
        else -> viewModel.repository.observeSubscription(
            purchaseId.element ?: throw UninitializedPropertyAccessException("lateinit property purchaseId has not been initialized")
        )
    }
}
