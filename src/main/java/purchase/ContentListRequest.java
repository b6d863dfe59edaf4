/*
 * A SubscriptionOptionsLoader whose constructor forwards its arguments and fixes the last flag to
 * false; all behaviour comes from the superclass.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import app.sources.KeySource;

public final class ContentListRequest extends SubscriptionOptionsLoader {
    public ContentListRequest(RetrofitProvider apiProvider, int regionId,
                              ErrorProcessor errorMapper, ErrorAdapter subscribeScheduler, HttpLogger observeScheduler,
                              int contentType, KeySource keySource) {
        // The last argument is always false here, and that choice is all this class adds to its
        // superclass.
        super(apiProvider, regionId, errorMapper, subscribeScheduler, observeScheduler, contentType, keySource, false);
    }
}
