/*
 * Sends a vote for a film under the stored profile and reports only success or failure. The API
 * call is wrapped first by handleApiErrors with retryPolicy, then by unwrapApiResponse with
 * workerScheduler and resultHandler. fetchByFilmId is the typed entry that invoke forwards to.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import request.ContentVoteRequest;
import ru.syreno.data.utils.ObservableUtilsKt;

public final class FilmIdRequest implements kotlin.jvm.functions.Function2 {

    public final RetrofitProvider apiProvider;
    public final int profileId;
    public final ErrorProcessor retryPolicy;
    public final ErrorAdapter workerScheduler;
    public final HttpLogger resultHandler;

    public FilmIdRequest(RetrofitProvider apiProvider, int profileId, ErrorProcessor retryPolicy, ErrorAdapter workerScheduler, HttpLogger resultHandler) {
        this.apiProvider = apiProvider;
        this.profileId = profileId;
        this.retryPolicy = retryPolicy;
        this.workerScheduler = workerScheduler;
        this.resultHandler = resultHandler;
    }

    public io.reactivex.Completable fetchByFilmId(String filmId, int vote) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filmId, "filmId");
        // The vote number is packed into a ContentVoteRequest body. filmId is checked first, so a
        // null id throws before any request is built.
        io.reactivex.Observable sources = ObservableUtilsKt.unwrapApiResponse(
                ApiErrorsKt.handleApiErrors(
                        this.apiProvider.getApiService().updateFilmVote(this.profileId, filmId, new ContentVoteRequest(vote)),
                        this.retryPolicy
                ),
                this.workerScheduler,
                this.resultHandler
        );
        // Callers get an io.reactivex.Completable built from the unwrapped response stream, not the response itself.
        return new io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable<>(sources);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // The casts need a String and any Number. A Long vote such as 7L is narrowed by intValue
        // to 7, and a null second argument throws.
        return fetchByFilmId((String) o, ((Number) o1).intValue());
    }
}
