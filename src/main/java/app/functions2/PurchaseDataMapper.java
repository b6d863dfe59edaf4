/*
 * Serves two steps of the purchase flow in one Function class, chosen by mode. Mode 0 turns
 * purchase data into the repository's processPurchase Single, the way PurchaseStarter uses it.
 * Every other mode ignores the metadata it receives and returns the view model's stored
 * purchaseData.
 */
package app.functions2;

import billing.purchase.FilmPurchaseOrderMetadata2;

import ru.syreno.billing.api.PurchaseData;

public final class PurchaseDataMapper implements io.reactivex.functions.Function {

    public final PurchaseViewModel viewModel;

    public final int mode;

    public PurchaseDataMapper(PurchaseViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0: {
                PurchaseViewModel model = this.viewModel;
                PurchaseData purchaseData = (PurchaseData) obj;
                BillingRepository repository = model.repository;
                if (repository != null) {
                    // Returns the lazy Single; processing starts only when the outer flatMap
                    // subscribes to it.
                    return repository.processPurchase(purchaseData);
                } else {
                    return null;
                }
            }
            default: {
                PurchaseViewModel model = this.viewModel;
                FilmPurchaseOrderMetadata2 it = (FilmPurchaseOrderMetadata2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                PurchaseData purchaseData = model.purchaseData;
                if (purchaseData == null) {
                    // Reading purchaseData before anything assigns it throws instead of returning
                    // null.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("purchaseData");
                    throw null;
                } else {
                    return purchaseData;
                }
            }
        }
    }
}
