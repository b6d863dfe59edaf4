/*
 * Fetches the start TV channel from the repository as a zero-argument Kotlin function. Each invoke
 * sends the site id and pageSize to getStartChannel. The result passes through handleApiErrors
 * with the converter and then through unwrapApiResponse with the other two helpers.
 */
package purchase;

import api.RepositoryProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import ru.syreno.data.utils.ObservableUtilsKt;
import app.tv.model.TvChannel;
import app.util2.ApiErrorsKt;

public final class PlayerDataFetcher implements kotlin.jvm.functions.Function0<io.reactivex.Observable<TvChannel>> {
    public final RepositoryProvider api;
    public final int siteId;
    public final ErrorProcessor converter;
    public final ErrorAdapter scheduler;
    public final HttpLogger retryPolicy;
    public final int pageSize;

    public PlayerDataFetcher(RepositoryProvider api, int siteId, ErrorProcessor converter, ErrorAdapter scheduler, HttpLogger retryPolicy, int pageSize) {
        this.api = api;
        this.siteId = siteId;
        this.converter = converter;
        this.scheduler = scheduler;
        this.retryPolicy = retryPolicy;
        this.pageSize = pageSize;
    }

    @Override
    public io.reactivex.Observable<TvChannel> invoke() {

        // pageSize is the second argument of getStartChannel, and the unwrapped stream is returned
        // without further mapping.
        return ObservableUtilsKt.unwrapApiResponse(
                ApiErrorsKt.handleApiErrors(api
                        .getRepository()
                        .getStartChannel(siteId, pageSize), converter),
                scheduler,
                retryPolicy
        );
    }
}
