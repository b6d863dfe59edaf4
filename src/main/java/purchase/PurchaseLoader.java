/*
 * Fetches the user's profile subscription as a UserSubscription stream. invoke sends
 * getProfileSubscription with the stored count and passes the response through handleApiErrors
 * with converter and then unwrapApiResponse with mapper and errorHandler. Apart from its
 * constructor arguments, the class holds no state.
 */
package purchase;

import user.UserSubscription;
import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.functions.Function0;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import ru.syreno.data.utils.ObservableUtilsKt;
import io.reactivex.Observable;

public final class PurchaseLoader implements Function0<Observable<UserSubscription>> {
    public final RetrofitProvider api;
    public final int count;
    public final ErrorProcessor converter;
    public final HttpLogger errorHandler;
    public final ErrorAdapter mapper;

    /**
     * The id parameter is stored in count, which is the only argument sent to
     * getProfileSubscription.
     */
    public PurchaseLoader(RetrofitProvider api, int id, ErrorProcessor converter, ErrorAdapter mapper, HttpLogger errorHandler) {
        this.api = api;
        this.count = id;
        this.converter = converter;
        this.mapper = mapper;
        this.errorHandler = errorHandler;
    }

    @Override
    public Observable<UserSubscription> invoke() {
        // Requests the profile subscription. The response passes through handleApiErrors and then
        // handleErrors with the mapper and errorHandler.
        return ObservableUtilsKt.unwrapApiResponse(ApiErrorsKt.handleApiErrors(this.api.getApiService().getProfileSubscription(this.count), this.converter), this.mapper, this.errorHandler);
    }
}
