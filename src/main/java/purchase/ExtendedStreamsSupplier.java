package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import app.sources.KeySource;

/**
 * The SubscriptionOptionsLoader for all subscription options (a promocode purchase looks its option
 * up among them): its last constructor argument is always true. All behaviour comes from the
 * superclass.
 */
public final class ExtendedStreamsSupplier extends SubscriptionOptionsLoader {
    public ExtendedStreamsSupplier(RetrofitProvider apiProvider, int regionId,
                                   ErrorProcessor errorMapper, ErrorAdapter subscribeScheduler, HttpLogger observeScheduler,
                                   int contentType, KeySource keySource) {
        super(apiProvider, regionId, errorMapper, subscribeScheduler, observeScheduler, contentType, keySource, true);
    }
}
