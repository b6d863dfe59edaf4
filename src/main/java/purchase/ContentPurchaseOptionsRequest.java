/*
 * Loads purchase timing data for a list of content ids as an Observable of ContentTimingsModel.
 * The request carries a timestamp from paymentProvider and passes through handleApiErrors, then
 * through ensureActiveSubprofile with the same paymentProvider, then through unwrapApiResponse.
 * The unwrapped model is emitted with no further mapping.
 */
package purchase;

import java.util.List;

import api.RetrofitProvider;
import app.content.model.ContentTimingsModel;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.utils.ObservableUtilsKt;
import subscription.ValueHolder;

public final class ContentPurchaseOptionsRequest implements Function1<List<String>, Observable<ContentTimingsModel>> {
    public final RetrofitProvider apiProvider;
    public final int regionId;
    public final ErrorProcessor errorMapper;
    public final ErrorAdapter subscribeScheduler;
    public final HttpLogger observeScheduler;
    public final ValueHolder paymentProvider;

    public ContentPurchaseOptionsRequest(RetrofitProvider apiProvider, int regionId, ErrorProcessor errorMapper,
                                         ErrorAdapter subscribeScheduler, HttpLogger observeScheduler, ValueHolder paymentProvider) {
        this.apiProvider = apiProvider;
        this.regionId = regionId;
        this.errorMapper = errorMapper;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.paymentProvider = paymentProvider;
    }

    @Override
    public Observable<ContentTimingsModel> invoke(List<String> contentIds) {
        Intrinsics.checkNotNullParameter(contentIds, "contentIds");
        // getTimestamp is read once, when invoke builds the call, not when the Observable is
        // subscribed, so a caller that subscribes later or resubscribes sends that same timestamp.
        // ensureActiveSubprofile sits between error handling and unwrapping, so it receives the
        // error-handled stream.
        return ObservableUtilsKt.unwrapApiResponse(
                ObservableUtilsKt.ensureActiveSubprofile(
                        ApiErrorsKt.handleApiErrors(apiProvider.getApiService().getContentTimings(
                                regionId, contentIds, paymentProvider.getTimestamp()), errorMapper), paymentProvider),
                subscribeScheduler, observeScheduler
        );
    }
}
