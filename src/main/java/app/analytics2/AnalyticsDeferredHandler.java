/*
 * Keeps the deferred analytics provider together with the analytics and breadcrumb handlers
 * currently in use, starting them as a NoopAnalyticsHandler and a CrashlyticsBreadcrumbRegistrar.
 * The constructor ends by registering a DelegatingCallback that holds this instance with the
 * provider. CallbackDispatcher.register reads the breadcrumb handler and, while it is still the
 * registrar, adds events to the listeners list while holding this object's lock.
 */
package app.analytics2;

import androidx.annotation.GuardedBy;

import analyticsapi.AnalyticsApi;
import crashlytics.breadcrumbs.BreadcrumbEvent;
import crashlytics.breadcrumbs.BreadcrumbHandler;
import crashlytics.breadcrumbs.CrashlyticsBreadcrumbRegistrar;
import app.core2.DelegatingCallback;
import components.DeferredRegistry;
import deferred.DeferredProvider;
import handlers.AnalyticsHandler;
import handlers.NoopAnalyticsHandler;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsDeferredHandler {
    public final DeferredProvider<AnalyticsApi> analyticsProvider;
    /**
     * Volatile, so a handler written on one thread is seen by threads that read it without
     * locking.
     */
    public volatile AnalyticsHandler analyticsHandler;
    public volatile BreadcrumbHandler listener;
    /**
     * Guarded by this object's monitor, which is the lock CallbackDispatcher.register takes before
     * adding events.
     */
    @GuardedBy("this")
    public final List<BreadcrumbEvent> listeners;

    public AnalyticsDeferredHandler(DeferredProvider<AnalyticsApi> analyticsDeferred) {
        CrashlyticsBreadcrumbRegistrar breadcrumbHandler = new CrashlyticsBreadcrumbRegistrar();
        NoopAnalyticsHandler analyticsHandler = new NoopAnalyticsHandler();
        this.analyticsProvider = analyticsDeferred;
        this.listener = breadcrumbHandler;
        this.listeners = new ArrayList<>();
        this.analyticsHandler = analyticsHandler;

        // Registration runs only after every field is set, so a callback that fires at once sees
        // them filled in. The provider must also implement DeferredRegistry, or the cast throws
        // ClassCastException.
        DelegatingCallback callback = new DelegatingCallback(this);
        ((DeferredRegistry) analyticsDeferred).register(callback);
    }

}
