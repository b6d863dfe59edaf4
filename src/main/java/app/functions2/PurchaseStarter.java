package app.functions2;

import app.dispatch.ListenerAdapter;

import app.utils.SecurityUtilsKt;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.Objects;

/**
 * Starts the purchase of the view model's SKU when subscribed. It reads the repository and SKU
 * from that model.
 */
public final class PurchaseStarter implements fk.c_2 {
    public final PurchaseViewModel viewModel;


    public PurchaseStarter(PurchaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void a(fk.b_2 observer) {
        PurchaseViewModel model = this.viewModel;
        nl.g_2.f(model, "this$0");

        String sku = model.sku;
        BillingRepository repository = model.repository;
        fk.r_2 skuDetailsSource = null;
        // With no repository or no details source, nothing is subscribed and no state is posted.
        if (repository != null) {
            io.reactivex.Single skuDetailDataSource = repository.querySkuDetails(SecurityUtilsKt.listOf(sku));
            if (skuDetailDataSource != null) {
                ResultMapper resultSource = ResultMapper.skuDetailsFirst;
                skuDetailsSource = new io.reactivex.internal.operators.single.f_2<>(skuDetailDataSource, resultSource);
            }
        }

        if (skuDetailsSource != null) {
            // Chain order: SKU details, then attemptMapper, then processPurchase, then the success
            // consumer. Any error goes to the mode 1 handler, which turns a user cancel into Idle.
            ViewModelFunction attemptMapper = new ViewModelFunction(model);
            PurchaseDataMapper purchaseDataMapper = new PurchaseDataMapper(model, 0);
            ListenerAdapter successConsumer = new ListenerAdapter(model);
            PurchaseErrorHandler errorHandler = new PurchaseErrorHandler(model, 1);

            ConsumerSingleObserver singleObserverAdapter = new ConsumerSingleObserver<>(successConsumer, errorHandler);

            Objects.requireNonNull(singleObserverAdapter, "observer is null");
            try {
                SingleFlatMap.SingleFlatMapCallback singleSubscriber = new SingleFlatMap.SingleFlatMapCallback<>(singleObserverAdapter, purchaseDataMapper);
                Objects.requireNonNull(singleSubscriber, "observer is null");
                try {
                    // The inner flatMap wraps the outer one, so details feed attemptMapper first
                    // and its result goes to purchaseDataMapper.
                    skuDetailsSource.a(new SingleFlatMap.SingleFlatMapCallback<>(singleSubscriber, attemptMapper));
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    // A NullPointerException is rethrown unchanged. Any other failure during
                    // subscription is handed to jk.a_2.V and then rethrown wrapped in a
                    // NullPointerException.
                    jk.a_2.V(e);
                    NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                    nullPointerException.initCause(e);
                    throw nullPointerException;
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                jk.a_2.V(e);
                NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                nullPointerException.initCause(e);
                throw nullPointerException;
            }

            // Kept in the composite so onCleared disposes a purchase that is still running.
            model.disposables.a(singleObserverAdapter);
        }
    }
}
