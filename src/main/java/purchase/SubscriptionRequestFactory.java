/*
 * Builds one analytics event and posts it. create assembles an AnalyticsData from its arguments
 * and the factory's limit, experiment names and UTM values, then sends it with postAnalytics. The
 * result passes through handleApiErrors, and ResultMapper.discardResponse discards the response.
 */
package purchase;

import analytics3.AnalyticsData;
import analytics3.AnalyticsUtms;
import analytics3.SelectionForAnalytics;
import analytics3.SelectionWindowForAnalytics;
import api.BackendApi;
import api.RetrofitProvider;
import app.error.ErrorProcessor;
import app.experiments.ExpRepository;
import app.functions2.ResultMapper;
import app.util2.ApiErrorsKt;
import app.util2.ApiUtilsKt;
import java.util.List;
import utm.UtmParam;
import utm.UtmProvider;

public class SubscriptionRequestFactory {

    public final RetrofitProvider repository;

    public final int pageSize;

    public final ErrorProcessor scheduler;

    public final int limit;

    public final ExpRepository filters;

    public final UtmProvider paging;

    public SubscriptionRequestFactory(
            RetrofitProvider repository,
            int pageSize,
            ErrorProcessor scheduler,
            int limit,
            ExpRepository filters,
            UtmProvider paging) {
       this.repository = repository;
       this.pageSize = pageSize;
       this.scheduler = scheduler;
       this.limit = limit;
       this.filters = filters;
       this.paging = paging;
    }

    public final io.reactivex.Observable<kotlin.Unit> create(String type, String event, Long content,
                 String additional1, String additional2, Integer additional3, String additional4, Integer location,
                 String trigger, String cohort, boolean purchase) {
        BackendApi api = this.repository.getApiService();
        int pageSize = this.pageSize;
        int limit = this.limit;
        // Each optional part is built only when its key argument is set: presence needs
        // additional4 and status needs additional1, and their companion values may still be null.
        SelectionWindowForAnalytics presence = additional4 == null ? null : new SelectionWindowForAnalytics(additional4, location);
        // Example: additional1 "s" with additional2 and additional3 null gives
        // SelectionForAnalytics("s", null, null); with additional1 null, additional2 and
        // additional3 are dropped entirely.
        SelectionForAnalytics status = additional1 == null ? null : new SelectionForAnalytics(additional1, additional2, additional3);
        ExpRepository filters = this.filters;
        List names = filters == null ? null : filters.getNames();
        UtmProvider paging = this.paging;
        AnalyticsUtms utms;
        List<UtmParam> utmParams;
        // UTM data is added only when paging exists and returns a non-null list; an empty list
        // still goes through toUtmData.
        if (paging != null && (utmParams = paging.getUtms()) != null) {
            utms = ApiUtilsKt.toUtmData(utmParams);
        } else {
            utms = null;
        }
        Boolean purchased = purchase;
        // filters and paging are read at create time, so later changes do not alter a request that
        // is already built.
        return (io.reactivex.Observable) ApiErrorsKt.handleApiErrors(
                api.postAnalytics(pageSize, new AnalyticsData(limit, type, event, content, presence, status, trigger, cohort, names, utms, purchased)),
                scheduler
        ).map(ResultMapper.discardResponse);
    }
}
