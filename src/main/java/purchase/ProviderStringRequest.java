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

/**
 * Takes no arguments. Each invoke builds a new gift promocode request for the regionId fixed at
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
        // The retry, up to 3 times, runs between handleApiErrors and unwrapApiResponse, so it acts
        // on the error-handled stream. ResponseMapper.TO_GIFT_PROMOCODE maps the unwrapped value
        // last.
        return ObservableUtilsKt.unwrapApiResponse(ApiErrorsKt.handleApiErrors(apiProvider.getApiService().activateXiaomiGift(regionId), errorMapper).retry(3L), subscribeScheduler, observeScheduler).map(
                ResponseMapper.TO_GIFT_PROMOCODE);
    }
}
