/*
 * Sends one msisdn, paired with the partnerId fixed at construction, in a BindPartnerRequest for
 * the instance's regionId, and yields an Observable of the mapped result. The chain follows the
 * package's usual order: handleApiErrors, then unwrapApiResponse, then a final map.
 */
package purchase;

import api.DatabaseProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.functions2.ResponseMapper;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import kotlin.jvm.internal.Intrinsics;
import request.BindPartnerRequest;
import ru.syreno.data.utils.ObservableUtilsKt;

/**
 * Typed as ContentInfoFetcher, but it sends msisdn and partnerId to bindSubscription through
 * DatabaseProvider, not RetrofitProvider. The result is mapped by ResponseMapper.RESPONSE_BODY_TO_UNIT.
 */
public final class MsisdnRequest implements ContentInfoFetcher {
    public final DatabaseProvider apiProvider;
    public final int regionId;
    public final ErrorProcessor errorMapper;
    /**
     * Not null-checked, so whatever value is passed at construction goes into every
     * BindPartnerRequest.
     */
    public final String partnerId;
    public final ErrorAdapter subscribeScheduler;
    public final HttpLogger observeScheduler;

    public MsisdnRequest(DatabaseProvider apiProvider, int regionId, ErrorProcessor errorMapper, String partnerId,
                         ErrorAdapter subscribeScheduler, HttpLogger observeScheduler) {
        this.apiProvider = apiProvider;
        this.regionId = regionId;
        this.errorMapper = errorMapper;
        this.partnerId = partnerId;
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }

    @Override
    public io.reactivex.Observable invoke(String arg) {
        // The method already receives a String, so the cast only names it for the null check
        // below, which throws before any request is built.
        String msisdn = (String) arg;
        Intrinsics.checkNotNullParameter(msisdn, "msisdn");
        // The return type is the raw Observable, so callers see no element type even though the
        // implemented interface declares Observable of Unit.
        return ObservableUtilsKt.unwrapApiResponse(
                ApiErrorsKt.handleApiErrors(apiProvider.getDatabase().bindSubscription(regionId,
                        new BindPartnerRequest(msisdn, this.partnerId)), errorMapper), subscribeScheduler, observeScheduler
        ).map(ResponseMapper.RESPONSE_BODY_TO_UNIT);
    }
}
