/*
 * Loads a page of TV channels from the repository and exposes it in two forms. fetch sends the
 * site id, the page size, its three arguments and the current flag value. It then checks errors
 * with handleApiErrors and unwraps the response. invoke is the untyped three-argument entry, and
 * getChannels maps the model to a TvChannelsResult for the player interface.
 */
package purchase;

import api.RepositoryProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import flag.BooleanValue;
import app.reporting.HttpLogger;
import ru.syreno.data.utils.ObservableUtilsKt;
import app.tv.model.TvChannelsModel;
import app.util2.ApiErrorsKt;

public final class ContentFetcher implements kotlin.jvm.functions.Function3, interactors.GetTvChannelsInteractor {
    public final RepositoryProvider api;
    public final int siteId;
    public final ErrorProcessor converter;
    public final ErrorAdapter scheduler;
    public final HttpLogger retryPolicy;
    public final int pageSize;
    public final BooleanValue enabledSupplier;

    public ContentFetcher(RepositoryProvider api, int siteId, ErrorProcessor converter, ErrorAdapter scheduler, HttpLogger retryPolicy, int pageSize, BooleanValue enabledSupplier) {
        this.api = api;
        this.siteId = siteId;
        this.converter = converter;
        this.scheduler = scheduler;
        this.retryPolicy = retryPolicy;
        this.pageSize = pageSize;
        this.enabledSupplier = enabledSupplier;
    }

    public io.reactivex.Observable<TvChannelsModel> fetch(Integer pageNumber, int size, boolean viewType) {
        // The flag from enabledSupplier is read each time fetch is called, so a change in it
        // affects the next request built, not one already returned.
        io.reactivex.Observable responseObservable = api.getRepository().getChannels(
                this.siteId,
                this.pageSize,
                pageNumber,
                size,
                viewType,
                enabledSupplier.invoke().booleanValue()
        );
        io.reactivex.Observable apiResponseObservable = ApiErrorsKt.handleApiErrors(responseObservable, converter);
        return ObservableUtilsKt.unwrapApiResponse(apiResponseObservable, scheduler, retryPolicy);
    }

    @Override
    public Object invoke(Object page, Object type, Object isExplicitRefresh) {
        // Arguments are passed on by position: the first as the page, the second unboxed from any
        // Number as size, and the third as the boolean. A null third argument throws when it is
        // unboxed.
        Integer pageNum = (Integer) page;
        int viewType1 = ((Number)type).intValue();
        Boolean isExplicitRefresh1 = (Boolean) isExplicitRefresh;

        return fetch(pageNum, viewType1, isExplicitRefresh1);
    }

    /** The TV player's name for fetch: the category's channels with their schedule, and the start channel if asked. */
    @Override
    public io.reactivex.Observable<tvchannels.TvChannelsResult> getChannels(Integer categoryId, int periodSeconds, boolean withDefaultChannel) {
        // Copies channels, startChannelId and currentTime from the model into the result type the
        // player interface expects.
        return fetch(categoryId, periodSeconds, withDefaultChannel).map(model -> new tvchannels.TvChannelsResult(model.channels, model.startChannelId, model.currentTime));
    }
}
