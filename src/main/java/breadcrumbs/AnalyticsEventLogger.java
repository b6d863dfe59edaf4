package breadcrumbs;

import android.os.Bundle;

import analyticsapi.AnalyticsApi;
import handlers.AnalyticsHandler;

/** Logs events to the analytics service under the Crashlytics origin "clx". */
public class AnalyticsEventLogger implements AnalyticsHandler {
    public final AnalyticsApi analyticsApi;

    public AnalyticsEventLogger(AnalyticsApi analyticsApi) {
        this.analyticsApi = analyticsApi;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        analyticsApi.logEvent("clx", name, params);
    }
}
