package purchase;

import user.Wallet;
import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.functions.Function0;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import ru.syreno.data.utils.ObservableUtilsKt;
import io.reactivex.Observable;

/**
 * Loads the user's cashback wallet balance. The count field holds the api version passed to the
 * constructor.
 */
public final class OttRatingSupplier implements Function0<Observable<Wallet>> {
    public final RetrofitProvider api;
    public final int count;
    public final ErrorProcessor converter;
    public final HttpLogger errorHandler;
    public final ErrorAdapter mapper;

    public OttRatingSupplier(RetrofitProvider api, int id, ErrorProcessor converter, ErrorAdapter mapper, HttpLogger errorHandler) {
        this.api = api;
        this.count = id;
        this.converter = converter;
        this.mapper = mapper;
        this.errorHandler = errorHandler;
    }

    @Override
    public Observable<Wallet> invoke() {
        // The balance response passes through handleApiErrors and then handleErrors with the mapper
        // and errorHandler.
        return ObservableUtilsKt.unwrapApiResponse(ApiErrorsKt.handleApiErrors(this.api.getApiService().getWalletBalance(this.count), this.converter), this.mapper, this.errorHandler);
    }
}
