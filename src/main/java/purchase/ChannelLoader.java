/*
 * Marks a channel as watched and reduces the reply to a Unit-typed completion stream. invoke sends
 * markChannelWatched with count, the channel id and mode. The response is wrapped by
 * handleApiErrors with converter, unwrapped by unwrapApiResponse with mapper and errorHandler, and
 * then mapped through ResultMapper.discardResponseBody, so callers never see the response body.
 */
package purchase;

import api.RepositoryProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.functions.Function1;
import app.functions2.ResultMapper;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import ru.syreno.data.utils.ObservableUtilsKt;
import io.reactivex.Observable;

public final class ChannelLoader implements Function1<String, Observable<Unit>> {
    public final RepositoryProvider api;
    public final int count;
    public final ErrorProcessor converter;
    public final HttpLogger errorHandler;
    public final int mode;
    public final ErrorAdapter mapper;

    /**
     * The id argument is stored in count and sent as the first argument of every
     * markChannelWatched call. mode is sent unchanged as the last one.
     */
    public ChannelLoader(RepositoryProvider api, int id, ErrorProcessor converter, ErrorAdapter mapper, HttpLogger errorHandler, int mode) {
        this.api = api;
        this.count = id;
        this.converter = converter;
        this.mapper = mapper;
        this.errorHandler = errorHandler;
        this.mode = mode;
    }

    @Override
    public Observable<Unit> invoke(String channelId) {
        // A null channelId throws here, before any request is built.
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Observable request = this.api.getRepository().markChannelWatched(this.count, channelId, this.mode);
        ErrorProcessor errorProcessor = this.converter;
        // Order matters: handleApiErrors with converter wraps the raw request first, and
        // unwrapApiResponse applies mapper and errorHandler on top of that.
        Observable observableLoader = ObservableUtilsKt.unwrapApiResponse(ApiErrorsKt.handleApiErrors(request, errorProcessor), this.mapper, this.errorHandler);
        return observableLoader.map(ResultMapper.discardResponseBody);
    }
}
