/*
 * Promocode activation step: a final ActivatePromocodeInteractor subclass that defines no methods.
 * Its Function5 invoke, over a String, a Long, a String, a Boolean and a String and returning an
 * Observable of ActivatePromocodeResult, therefore comes from the superclass.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.payment.ActivatePromocodeResult;
import app.reporting.HttpLogger;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import promocode.ActivatePromocodeInteractor;
import utm.AnalyticsUtms;

public final class TemplateContentRequest extends ActivatePromocodeInteractor implements
        Function5<String, Long, String, Boolean, String, Observable<ActivatePromocodeResult>> {
    public TemplateContentRequest(RetrofitProvider apiProvider, int regionId, ErrorProcessor errorMapper,
                                  ErrorAdapter subscribeScheduler, HttpLogger observeScheduler,
                                  Function0<String> uuidProvider, String source,
                                  AnalyticsUtms analytics, String templateTag) {
        // The nine arguments reach the superclass in the order they arrive. uuidProvider,
        // analytics and the remaining arguments other than source and templateTag are not checked
        // here.
        super(apiProvider, regionId, errorMapper, subscribeScheduler, observeScheduler,
                uuidProvider, source, analytics,
                templateTag);

        // These calls must come after super, because Java requires super first. The superclass
        // constructor therefore receives source and templateTag before they reach Intrinsics.checkNotNullParameter.
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(templateTag, "templateTag");
    }
}
