/*
 * Drives a single-SKU purchase for one screen, and construction alone starts the work. Existing
 * purchases are queried and passed to FunctionDispatcher. Only when that Completable finishes does
 * PurchaseStarter launch the new purchase. Results reach the UI as PurchaseState values on state,
 * and errors are mapped to BillingException and then to an error status. Every subscription goes
 * into disposables, which onCleared clears.
 */
package app.functions2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.billingclient.api.Purchase;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.EmptyCompletableObserver;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import java.util.List;

import ru.syreno.billing.api.BillingException;
import ru.syreno.billing.api.FilmPurchaseRequest;
import ru.syreno.billing.api.PurchaseData;
import ru.syreno.billing.api.StoreBuyResult;

import app.config2.ErrorListener;

import ui.livedata.SingleLiveEvent;

public final class PurchaseViewModel extends ViewModel {

    public final BillingRepository repository;

    public final String sku;

    public final FilmPurchaseRequest request;

    public final ErrorListener logger;

    public final MutableLiveData<com.android.billingclient.api.BillingFlowParams> billingFlow;

    /**
     * One-off state events; postValue is used throughout, so the chains can post from any thread.
     */
    public final SingleLiveEvent<PurchaseState> state;

    public final CompositeDisposable disposables;

    /**
     * Mutable and unset until another step assigns it; PurchaseDataMapper's non-zero mode throws
     * if it reads this while it is still null.
     */
    public PurchaseData purchaseData;



    public PurchaseViewModel(BillingRepository repository, String sku, FilmPurchaseRequest filmPurchaseRequest, ErrorListener logger) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sku, "sku");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmPurchaseRequest, "filmPurchaseRequest");
        this.repository = repository;
        this.sku = sku;
        this.request = filmPurchaseRequest;
        this.logger = logger;
        this.billingFlow = new MutableLiveData<>();
        this.state = new SingleLiveEvent<>();
        this.disposables = new CompositeDisposable();

        io.reactivex.Completable completable = null;

        // With no repository, nothing is started and state never changes.
        if (repository != null) {
            io.reactivex.Single<List<Purchase>> cachedPurchases = repository.queryPurchases();
            if (cachedPurchases != null) {
                FunctionDispatcher function = new FunctionDispatcher(repository);
                completable = new SingleFlatMapCompletable(cachedPurchases, function);
            }
        }

        if (completable != null) {
            PurchaseStarter purchaseStarter = new PurchaseStarter(this);
            PurchaseErrorHandler errorHandler = new PurchaseErrorHandler(this, 0);

            // andThen subscribes to PurchaseStarter only after the existing purchases are handled.
            // doOnError sits after it, so a failure of the purchases query or of the dispatch step
            // posts a Fail.
            io.reactivex.Completable completable2 = completable.andThen(purchaseStarter).doOnError(errorHandler);

            EmptyCompletableObserver completableSubscriber = new EmptyCompletableObserver();
            completable2.subscribe(completableSubscriber);

            // The observer is itself a Disposable, so adding it lets onCleared cancel the startup
            // chain.
            this.disposables.add(completableSubscriber);
        }

    }

    /**
     * Checked in this order. For example, PurchaseValidationException yields
     * PURCHASE_IS_NOT_VALID, and both PurchaseUnspecifiedStateException and BillingParseException
     * yield PURCHASE_UNSPECIFIED_STATE. PurchaseIdNotReceived yields PURCHASE_NO_PURCHASE_ID, and
     * anything unmatched, such as BillingUnknownException or UserCanceledException, yields
     * UNKNOWN_ERROR.
     */
    public final StoreBuyResult.ErrorStatus toErrorStatus(BillingException billingException) {
        return billingException instanceof BillingException.SkuResultException
                ? StoreBuyResult.ErrorStatus.SKU_RESULT_ERROR
                : billingException instanceof BillingException.ProductIsNotAvailableException
                ? StoreBuyResult.ErrorStatus.PRODUCT_IS_NOT_AVAILABLE
                : billingException instanceof BillingException.PurchaseConsumeException
                ? StoreBuyResult.ErrorStatus.PURCHASE_CONSUME_ERROR
                : billingException instanceof BillingException.PurchaseBuyException
                ? StoreBuyResult.ErrorStatus.PURCHASE_BUY_ERROR
                : !(billingException instanceof BillingException.PurchaseValidationException)
                ? !(billingException instanceof BillingException.PurchaseUnspecifiedStateException) &&
                !(billingException instanceof BillingException.BillingParseException)
                    ? billingException instanceof BillingException.PurchaseIdNotReceived
                        ? StoreBuyResult.ErrorStatus.PURCHASE_NO_PURCHASE_ID
                        : StoreBuyResult.ErrorStatus.UNKNOWN_ERROR
                    : StoreBuyResult.ErrorStatus.PURCHASE_UNSPECIFIED_STATE
                : StoreBuyResult.ErrorStatus.PURCHASE_IS_NOT_VALID;
    }

    /**
     * Never returns null. A BillingException passes through unchanged; any other throwable is
     * replaced by a BillingUnknownException built from two nulls, so the original throwable is not
     * carried over.
     */
    public final BillingException toBillingException(Throwable th) {
        BillingException billingException = th instanceof BillingException ? (BillingException) th : null;
        return billingException == null ? new BillingException.BillingUnknownException(null, null) : billingException;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Dispose every subscription held by the composite.
        this.disposables.clear();
    }
}
