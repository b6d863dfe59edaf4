/*
 * Turns the superclass's creative events into channel actions and owns the state that
 * ChannelActionMapper and InitMapper share. The constructor maps each event to ChannelSelected or
 * NoChannel and pushes it into actions. The mappers read schedulers, the two clocks, the device-id
 * supplier and the package name from these fields. programsSubject drives the stream that follows
 * each InitResult. pendingCount is reset whenever a new result arrives.
 */
package tv.playback;

import app.android.res.ContextHolder;
import app.retry.SchedulerProvider;

import kotlin.Unit;

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.time.DurationUnit;

import kotlin.jvm.internal.Intrinsics;

import purchase.ApiSessionInteractor;
import purchase.MetricaUuidDeviceIdSupplier;

import time.Clock;
import time.ElapsedTimeProvider;

public final class TvChannelPlaybackInteractor extends creatives.CreativeInteractor {
    public static final int defaultState = 0;

    @Deprecated
    public static final long periodSeconds;

    @Deprecated
    public static final long retryDelay;

    public final ApiSessionInteractor tvChannelProgramsInteractor;

    public final ElapsedTimeProvider elapsedTimeProvider;

    public final Clock currentTimeProvider;

    public final SchedulerProvider schedulers;

    public final MetricaUuidDeviceIdSupplier metricaIdsInteractor;

    public final ContextHolder appPackageProvider;

    /**
     * Receives Action2 values mapped from getEvents() by the constructor's subscription.
     */
    public final PublishSubject<Action2> actions;

    /**
     * Each item is mapped by GiftActionStep after the current InitResult; being a PublishSubject,
     * it keeps no past items.
     */
    public final PublishSubject<Unit> programsSubject;

    /**
     * InitMapper sets this to 0 whenever a new InitResult arrives.
     */
    public final AtomicInteger pendingCount;

    public interface Action2 {

        /**
         * ChannelActionMapper matches only this instance, by reference through
         * Intrinsics.areEqual.
         */
        final class NoChannel implements Action2 {
            public static final NoChannel INSTANCE = new NoChannel();
        }

        /**
         * Two instances with the same channelId are equal and hash alike.
         */
        final class ChannelSelected implements Action2 {
            public final String channelId;

            public ChannelSelected(String channelId) {
                this.channelId = channelId;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ChannelSelected)) {
                    return false;
                }
                return Intrinsics.areEqual(this.channelId, ((ChannelSelected) obj).channelId);
            }

            @Override
            public int hashCode() {
                return this.channelId.hashCode();
            }

            @Override
            public String toString() {
                return "ChannelSelected(channelId=" + this.channelId + ")";
            }
        }
    }

    static {
        periodSeconds = java.util.concurrent.TimeUnit.HOURS.toSeconds(2);
        // A kotlin.time.Duration of one second, in its raw form (nanoseconds shifted left by one).
        retryDelay = java.util.concurrent.TimeUnit.SECONDS.toNanos(1) << 1;
    }

    /**
     * Every dependency passes through Intrinsics.checkNotNullParameter before any field is set. The subjects and the counter
     * are new for each instance, so two interactors share no stream state.
     */
    public TvChannelPlaybackInteractor(ApiSessionInteractor tvChannelProgramsInteractor, ElapsedTimeProvider elapsedTimeProvider, Clock currentTimeProvider, SchedulerProvider schedulers, MetricaUuidDeviceIdSupplier metricaIdsInteractor, ContextHolder appPackageProvider) {
        // The bound method reference evaluates schedulers here, so a null schedulers throws
        // NullPointerException on this line before the named check below runs.
        super(schedulers::mainScheduler);
        Intrinsics.checkNotNullParameter(tvChannelProgramsInteractor, "tvChannelProgramsInteractor");
        Intrinsics.checkNotNullParameter(elapsedTimeProvider, "elapsedTimeProvider");
        Intrinsics.checkNotNullParameter(currentTimeProvider, "currentTimeProvider");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(metricaIdsInteractor, "metricaIdsInteractor");
        Intrinsics.checkNotNullParameter(appPackageProvider, "appPackageProvider");
        this.tvChannelProgramsInteractor = tvChannelProgramsInteractor;
        this.elapsedTimeProvider = elapsedTimeProvider;
        this.currentTimeProvider = currentTimeProvider;
        this.schedulers = schedulers;
        this.metricaIdsInteractor = metricaIdsInteractor;
        this.appPackageProvider = appPackageProvider;
        // Both subjects must exist before the subscription at the end of the constructor, which
        // passes this.actions as its observer.
        this.actions = PublishSubject.create();
        this.programsSubject = PublishSubject.create();
        this.pendingCount = new AtomicInteger(0);
        // The player's creative events, as the channel actions this interactor runs on.
        getEvents().map(event -> event instanceof Event.Start ? new Action2.ChannelSelected(((Event.Start) event).getChannelId())
                : (Action2) Action2.NoChannel.INSTANCE).subscribe(this.actions);
    }
}
