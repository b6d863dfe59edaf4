/*
 * Starts the purchase for the view model's SKU once subscribed. It queries details for that one
 * SKU, keeps the first result, then runs the attempt step and the processing step. It posts
 * Success with the order id, or a failure state. The purchase chain is a separate subscription
 * stored in the view model's disposables, so onCleared cancels it.
 */
package app.functions2;

import ru.syreno.billing.api.OrderStatus;
import ru.syreno.billing.api.PurchaseData;
import ru.syreno.billing.model.google.StoreOrder;

import app.utils.SecurityUtilsKt;

public final class PurchaseStarter implements io.reactivex.CompletableSource {
    public final PurchaseViewModel viewModel;


    public PurchaseStarter(PurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void subscribe(io.reactivex.CompletableObserver observer) {
        PurchaseViewModel model = this.viewModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "this$0");

        String sku = model.sku;
        BillingRepository repository = model.repository;
        // Stays null when there is no repository; the purchase is then skipped and no state is
        // posted.
        io.reactivex.Single skuDetailsSource = null;
        if (repository != null) {
            io.reactivex.Single skuDetailDataSource = repository.querySkuDetails(SecurityUtilsKt.listOf(sku));
            if (skuDetailDataSource != null) {
                ResultMapper resultSource = ResultMapper.skuDetailsFirst;
                skuDetailsSource = skuDetailDataSource.map(resultSource);
            }
        }

        if (skuDetailsSource != null) {
            ViewModelFunction attemptMapper = new ViewModelFunction(model);
            PurchaseDataMapper purchaseDataMapper = new PurchaseDataMapper(model, 0);
            // Success posts the order id from the purchase data with a fixed SUCCESS status.
            io.reactivex.functions.Consumer<PurchaseData> successConsumer = data ->
                    model.state.postValue(new PurchaseState.Success(new StoreOrder(data.getOrderId(), OrderStatus.SUCCESS)));
            // Errors from every stage, the SKU query included, arrive here; mode 1 turns a user
            // cancellation into Idle.
            PurchaseErrorHandler errorHandler = new PurchaseErrorHandler(model, 1);

            io.reactivex.disposables.Disposable purchase = skuDetailsSource.flatMap(attemptMapper).flatMap(purchaseDataMapper).subscribe(successConsumer, errorHandler);

            // Ties the purchase subscription to the view model's lifetime.
            model.disposables.add(purchase);
        }
    }
}
