/*
 * Loads one page of purchases. getPurchases is called with pageSize, region, limit, offset and a
 * timestamp from tokenSource, and the stream goes through handleApiErrors, ensureActiveSubprofile
 * with tokenSource and unwrapApiResponse.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import ru.syreno.data.model.purchases.PurchasesModel;
import ru.syreno.data.utils.ObservableUtilsKt;
import subscription.ValueHolder;

public class PurchasesLoader implements kotlin.jvm.functions.Function2 {

    public final RetrofitProvider repository;

    public final int pageSize;

    public final ErrorProcessor scheduler;

    public final ErrorAdapter observer;

    public final HttpLogger errorHandler;

    public final int region;

    /**
     * Read once per call for the timestamp and passed again to ensureActiveSubprofile.
     */
    public final ValueHolder tokenSource;

    public PurchasesLoader(
            RetrofitProvider repository,
            int pageSize,
            ErrorProcessor scheduler,
            ErrorAdapter observer,
            HttpLogger errorHandler,
            int region,
            ValueHolder tokenSource) {
       this.repository = repository;
       this.pageSize = pageSize;
       this.scheduler = scheduler;
       this.observer = observer;
       this.errorHandler = errorHandler;
       this.region = region;
       this.tokenSource = tokenSource;
    }

    /**
     * limit and offset go to getPurchases's limit and offset, with no range check here.
     * tokenSource gives the timestamp and is also passed to ensureActiveSubprofile.
     */
    public io.reactivex.Observable<PurchasesModel> loadPurchases(int offset, int limit) {
        return ObservableUtilsKt.unwrapApiResponse(
            ObservableUtilsKt.ensureActiveSubprofile(
                ApiErrorsKt.handleApiErrors(
                    repository.getApiService()
                        .getPurchases(pageSize, region, limit, offset, tokenSource.getTimestamp()),
                    scheduler
                ),
                tokenSource
            ),
            observer,
            errorHandler
        );
    }

    /**
     * The generic invoke takes offset first and limit second, matching loadPurchases; each must be
     * a Number, and a null argument throws a NullPointerException when intValue is called.
     */
    @Override
    public Object invoke(Object offset, Object limit) {
        // intValue truncates wider values: a Long 5000000000 becomes 705032704, so a large offset
        // wraps around instead of failing.
        return loadPurchases(((Number) offset).intValue(), ((Number) limit).intValue());
    }
}
