/*
 * Activates a promocode against a purchase for the stored profile and streams the result. The call
 * goes through handleApiErrors with retryPolicy, then unwrapApiResponse with workerScheduler and
 * resultHandler, and finally past a shared consumer before reaching subscribers. Both strings are
 * checked before the request is built.
 */
package purchase;

import io.reactivex.internal.functions.Functions;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import request.ActivateFilmPromocodeRequest;
import ru.syreno.data.model.payment.ActivateFilmPromocodeResult;
import ru.syreno.data.utils.ObservableUtilsKt;
import validation.MultiPurposeCallback;

public final class PromocodeActivator implements kotlin.jvm.functions.Function2<String, String, io.reactivex.Observable<ActivateFilmPromocodeResult>> {

    public final RetrofitProvider apiProvider;
    public final int profileId;
    public final ErrorProcessor retryPolicy;
    public final ErrorAdapter workerScheduler;
    public final HttpLogger resultHandler;

    public PromocodeActivator(RetrofitProvider apiProvider, int profileId, ErrorProcessor retryPolicy, ErrorAdapter workerScheduler, HttpLogger resultHandler) {
        this.apiProvider = apiProvider;
        this.profileId = profileId;
        this.retryPolicy = retryPolicy;
        this.workerScheduler = workerScheduler;
        this.resultHandler = resultHandler;
    }

    @Override
    public io.reactivex.Observable<ActivateFilmPromocodeResult> invoke(String promocode, String purchaseId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(promocode, "promocode");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseId, "purchaseId");
        io.reactivex.Observable unwrappedResult = ObservableUtilsKt.unwrapApiResponse(
                ApiErrorsKt.handleApiErrors(
                        this.apiProvider.getApiService().activatePromocode(
                                this.profileId,
                                promocode,
                                new ActivateFilmPromocodeRequest(purchaseId)
                        ),
                        this.retryPolicy
                ),
                this.workerScheduler,
                this.resultHandler
        );
        // PROMOCODE_RESULT_CONSUMER sees each result on its way through.
        final MultiPurposeCallback onNext = MultiPurposeCallback.PROMOCODE_RESULT_CONSUMER;
        // doOnNext sits after unwrapping, so the consumer gets the unwrapped result and runs
        // before each subscriber's onNext. An exception it throws ends the stream with an error.
        return unwrappedResult.doOnNext(onNext);
    }
}
