/*
 * Adapts the stream loading of BaseStreamsInteractor to a one-argument Kotlin function. The
 * constructor hands every dependency to the base class unchanged, and invoke unboxes its argument
 * as a Boolean and returns whatever fetchStreams returns for it.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import ru.syreno.data.stream.SupportedStreamFormatsProvider;
import subscription.ValueHolder;

public final class BooleanFetcher extends BaseStreamsInteractor implements kotlin.jvm.functions.Function1 {

    public BooleanFetcher(RetrofitProvider apiProvider,
                          int serviceId,
                          ErrorProcessor callback,
                          ErrorAdapter errorMapper,
                          HttpLogger resultMapper,
                          int limit,
                          ValueHolder cache,
                          String contentId,
                          SupportedStreamFormatsProvider streamFormatsProvider) {

        super(apiProvider, serviceId, callback, errorMapper, resultMapper, limit, cache, contentId, streamFormatsProvider);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast fails with ClassCastException for anything but a Boolean, and unboxing a null
        // throws NullPointerException.
        boolean enabled = ((Boolean)obj).booleanValue();
        return fetchStreams(enabled);
    }
}
