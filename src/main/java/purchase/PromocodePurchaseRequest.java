/*
 * Checks the status of a promocode for one purchase. Both strings and the instance's regionId go
 * to getPromocodeStatus, and the response passes through handleApiErrors and unwrapApiResponse,
 * which emit a PromocodeStatusModel unchanged.
 */
package purchase;

import api.RetrofitProvider;
import app.content.model.PromocodeStatusModel;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.data.utils.ObservableUtilsKt;

public final class PromocodePurchaseRequest implements Function2<String, String, Observable<PromocodeStatusModel>> {
    public final RetrofitProvider apiProvider;
    public final int regionId;
    public final ErrorProcessor errorMapper;
    public final ErrorAdapter subscribeScheduler;
    public final HttpLogger observeScheduler;

    public PromocodePurchaseRequest(RetrofitProvider apiProvider, int regionId, ErrorProcessor errorMapper,
                                    ErrorAdapter subscribeScheduler, HttpLogger observeScheduler) {
        this.apiProvider = apiProvider;
        this.regionId = regionId;
        this.errorMapper = errorMapper;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public Observable<PromocodeStatusModel> invoke(String promocode, String purchaseId) {
        // Both arguments are checked before the request is built, so a null in either throws at
        // once instead of arriving as a stream error.
        Intrinsics.checkNotNullParameter(promocode, "promocode");
        Intrinsics.checkNotNullParameter(purchaseId, "purchaseId");
        // Argument order matters: promocode comes first and purchaseId second, both in invoke and
        // in the service call. Swapping them still compiles because both are String.
        return ObservableUtilsKt.unwrapApiResponse(ApiErrorsKt.handleApiErrors(
                apiProvider.getApiService().getPromocodeStatus(regionId, promocode, purchaseId), errorMapper)
                , subscribeScheduler, observeScheduler);
    }
}
