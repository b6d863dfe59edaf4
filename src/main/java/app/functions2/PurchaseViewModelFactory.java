/*
 * Hands its four stored constructor arguments to a new PurchaseViewModel on each create call, so
 * the view model starts its purchase flow as soon as the provider creates it.
 */
package app.functions2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.config2.ErrorListener;

import ru.syreno.billing.api.FilmPurchaseRequest;

public final class PurchaseViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    public final BillingRepository repository;

    public final String sku;

    public final FilmPurchaseRequest request;

    public final ErrorListener logger;

    public PurchaseViewModelFactory(BillingRepository billingRepository, String sku, FilmPurchaseRequest filmPurchaseRequest, ErrorListener errorListener) {
        this.repository = billingRepository;
        this.sku = sku;
        this.request = filmPurchaseRequest;
        this.logger = errorListener;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is only null-checked and never consulted, so the requested class must be
        // PurchaseViewModel or a supertype for the unchecked cast to hold at the caller.
        return (T)new PurchaseViewModel(this.repository, this.sku, this.request, this.logger);
    }

}
