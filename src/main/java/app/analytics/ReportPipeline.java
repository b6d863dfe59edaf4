package app.analytics;

import io.reactivex.internal.functions.Functions;

import subscription.SubscriptionSource;
import app.android.res.AnnounceTransform;
import validation.CallbackHandler;
import validation.ContentCallback;
import validation.MultiPurposeCallback;

public final class ReportPipeline implements AnnounceTransform {
    public final SubscriptionSource source;
    public final fk.n_2 scheduler;

    /**
     * When the mask bit is set, the scheduler argument is replaced and its value is never used.
     */
    public ReportPipeline(SubscriptionSource subscriptionSource, fk.n_2 scheduler, int defaultsMask) {
        fk.n_2 scheduler2;
        // bit 2 of the mask selects the default io scheduler
        if ((defaultsMask & 2) != 0) {
            scheduler2 = xk.a_2.c;
            nl.g_2.e(scheduler2, "io()");
        } else {
            scheduler2 = scheduler;
        }
        nl.g_2.f(scheduler2, "scheduler");
        this.source = subscriptionSource;
        this.scheduler = scheduler2;
    }

    @Override
    public Object invoke(Object obj) {
        // Each call links the report to the combined purchase and subscription item sources of
        // this source.
        ml.a_2 report = (ml.a_2) obj;
        nl.g_2.f(report, "report");
        fk.j_2 combined = fk.j_2.G(this.source.getPurchaseItems(), this.source.getSubscriptionItems(), ContentCallback.INSTANCE);
        ReportRunnable reportRunnable = new ReportRunnable(report, 0);
        io.reactivex.functions.Consumer<Object> emptyConsumer = Functions.d;
        io.reactivex.functions.Action emptyAction = Functions.c;
        fk.j_2 withReport = combined.f(reportRunnable, emptyConsumer, emptyAction, emptyAction);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        withReport.s(unit).z(this.scheduler).x(MultiPurposeCallback.INSTANCE, CallbackHandler.INSTANCE, emptyAction, emptyConsumer);
        // The return value is always unit. It never carries a result of the report.
        return unit;
    }
}
