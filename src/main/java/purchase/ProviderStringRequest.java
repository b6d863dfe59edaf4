package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.functions2.ResponseMapper;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function0;
import ru.syreno.data.utils.ObservableUtilsKt;
import validation.MultiPurposeCallback;

/**
 * Takes no arguments. Each invoke builds a new getPromocode request for the regionId fixed at
 * construction.
 */
public final class ProviderStringRequest implements Function0<Observable<String>> {
    public final RetrofitProvider apiProvider;
    public final int regionId;
    public final ErrorProcessor errorMapper;
    public final ErrorAdapter subscribeScheduler;
    public final HttpLogger observeScheduler;

    public ProviderStringRequest(RetrofitProvider apiProvider, int regionId, ErrorProcessor errorMapper,
                                 ErrorAdapter subscribeScheduler, HttpLogger observeScheduler) {
        this.apiProvider = apiProvider;
        this.regionId = regionId;
        this.errorMapper = errorMapper;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public Observable<String> invoke() {
        // t, with 3L and MultiPurposeCallback.retryCondition, runs between handleApiErrors and
        // unwrapApiResponse, so it acts on the error-handled stream. ResponseMapper.promocode maps
        // the unwrapped value last.
        return ObservableUtilsKt.unwrapApiResponse(ApiErrorsKt.handleApiErrors(apiProvider.getApiService().getPromocode(regionId), errorMapper).t(3L, MultiPurposeCallback.retryCondition), subscribeScheduler, observeScheduler).map(
                ResponseMapper.promocode);
    }
}
