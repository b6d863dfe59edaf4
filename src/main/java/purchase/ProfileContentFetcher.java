/*
 * Exposes SubscriptionRequestFactory's create as a nine-argument Kotlin function. The constructor
 * passes every dependency to the base class. invoke inserts a null as the second argument of
 * create and false as the last, and forwards its own nine arguments in order around them.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorProcessor;
import app.experiments.ExpRepository;
import utm.UtmProvider;

public final class ProfileContentFetcher extends SubscriptionRequestFactory implements kotlin.jvm.functions.Function9<String, Long, String, String, Integer, String, Integer, String, String, io.reactivex.Observable<kotlin.Unit>> {
    public ProfileContentFetcher(RetrofitProvider retrofitProvider, int profileId, ErrorProcessor errorProcessor, int pageSize, ExpRepository repository, UtmProvider utmProvider) {
        super(retrofitProvider, profileId, errorProcessor, pageSize, repository, utmProvider);
    }

    /**
     * The request of the payment screens: no event and no purchase flag, as their one caller sends it.
     */
    @Override
    public io.reactivex.Observable<kotlin.Unit> invoke(String type, Long content, String additional1, String additional2, Integer additional3, String additional4, Integer location, String trigger, String cohort) {
        // Position matters here: content lands third, after the type and the inserted null.
        return create(type, null, content, additional1, additional2, additional3, additional4, location, trigger, cohort, false);
    }
}
