/*
 * Adds a film to the stored profile's watch list or removes it, and yields the raw response body.
 * The flag picks one API call, which is then wrapped in order by handleApiErrors,
 * ensureActiveSubprofile and unwrapApiResponse, so the subprofile check sees the error-handled
 * stream. cachePolicy serves both the timestamp and that check.
 */
package purchase;

import okhttp3.ResponseBody;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import ru.syreno.data.utils.ObservableUtilsKt;
import subscription.ValueHolder;

public final class FilmResponseRequest implements kotlin.jvm.functions.Function2 {

    public final RetrofitProvider apiProvider;
    public final int profileId;
    public final ErrorProcessor retryPolicy;
    public final ErrorAdapter workerScheduler;
    public final HttpLogger resultHandler;
    public final ValueHolder cachePolicy;

    public FilmResponseRequest(RetrofitProvider apiProvider, int profileId, ErrorProcessor retryPolicy, ErrorAdapter workerScheduler, HttpLogger resultHandler, ValueHolder cachePolicy) {
        this.apiProvider = apiProvider;
        this.profileId = profileId;
        this.retryPolicy = retryPolicy;
        this.workerScheduler = workerScheduler;
        this.resultHandler = resultHandler;
        this.cachePolicy = cachePolicy;
    }

    public io.reactivex.Observable<ResponseBody> fetchFilmResponse(String filmId, boolean add) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmId, "filmId");
        // Both branches pass cachePolicy.getTimestamp(), read once when this method runs rather
        // than at subscription. true selects addFilmToWatch and false selects deleteFilmToWatch.
        io.reactivex.Observable apiResponseObservable = add ?
                this.apiProvider.getApiService().addFilmToWatch(this.profileId, filmId, this.cachePolicy.getTimestamp()) :
                this.apiProvider.getApiService().deleteFilmToWatch(this.profileId, filmId, this.cachePolicy.getTimestamp());

        io.reactivex.Observable<ResponseBody> result = ObservableUtilsKt.unwrapApiResponse(
                ObservableUtilsKt.ensureActiveSubprofile(
                        ApiErrorsKt.handleApiErrors(apiResponseObservable, this.retryPolicy), this.cachePolicy),
                this.workerScheduler,
                this.resultHandler
        );
        return result;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // The second argument is cast to Boolean and unboxed, so null throws NullPointerException
        // before any request is made.
        return fetchFilmResponse((String) o, (Boolean) o1);
    }
}
