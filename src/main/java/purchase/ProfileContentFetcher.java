package purchase;

import api.RetrofitProvider;
import app.error.ErrorProcessor;
import app.experiments.ExpRepository;
import utm.UtmProvider;

/**
 * All behaviour comes from SubscriptionRequestFactory. This class only fixes the type arguments of
 * the nine-argument function it exposes.
 */
public final class ProfileContentFetcher extends SubscriptionRequestFactory implements ml.w_2<String, Long, String, String, Integer, String, Integer, String, String, io.reactivex.Observable<kotlin.Unit>> {
    public ProfileContentFetcher(RetrofitProvider retrofitProvider, int profileId, ErrorProcessor errorProcessor, int pageSize, ExpRepository repository, UtmProvider utmProvider) {
        super(retrofitProvider, profileId, errorProcessor, pageSize, repository, utmProvider);
    }
}
