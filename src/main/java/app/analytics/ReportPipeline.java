/*
 * When invoked with a report callback, it zips the source's purchase and subscription item streams
 * and runs the callback for each paired emission. The work is subscribed on the chosen scheduler,
 * and invoke returns Unit at once, without waiting for the streams.
 */
package app.analytics;

import io.reactivex.internal.functions.Functions;

import subscription.SubscriptionSource;
import app.android.res.AnnounceTransform;
import validation.CallbackHandler;
import validation.ContentCallback;
import validation.MultiPurposeCallback;

public final class ReportPipeline implements AnnounceTransform {
    public final SubscriptionSource source;
    public final io.reactivex.Scheduler scheduler;

    public ReportPipeline(SubscriptionSource subscriptionSource, io.reactivex.Scheduler scheduler, int defaultsMask) {
        io.reactivex.Scheduler scheduler2;
        // bit 2 of the mask selects the default io scheduler
        if ((defaultsMask & 2) != 0) {
            scheduler2 = io.reactivex.schedulers.Schedulers.io();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(scheduler2, "io()");
        } else {
            scheduler2 = scheduler;
        }
        // When the bit is clear, the passed scheduler is used and must be non-null or construction
        // throws.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scheduler2, "scheduler");
        this.source = subscriptionSource;
        this.scheduler = scheduler2;
    }

    @Override
    public kotlin.Unit invoke(kotlin.jvm.functions.Function0<? extends kotlin.Unit> obj) {
        kotlin.jvm.functions.Function0 report = (kotlin.jvm.functions.Function0) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(report, "report");
        // zip pairs items by index and emits only as many pairs as the shorter stream supplies.
        io.reactivex.Observable combined = io.reactivex.Observable.zip(this.source.getPurchaseItems(), this.source.getSubscriptionItems(), ContentCallback.INSTANCE_23);
        ReportRunnable reportRunnable = new ReportRunnable(report, 0);
        io.reactivex.functions.Consumer<Object> emptyConsumer = Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = Functions.EMPTY_ACTION;
        // The callback is attached before the error fallback, so a stream error yields the Unit
        // item without running the report.
        io.reactivex.Observable withReport = combined.doOnNext(reportRunnable);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        withReport.onErrorReturnItem(unit).subscribeOn(this.scheduler).subscribe(MultiPurposeCallback.INSTANCE, CallbackHandler.INSTANCE, emptyAction, emptyConsumer);
        return unit;
    }
}
