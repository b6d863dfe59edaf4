/*
 * Subclass of SimpleQosMonitoringReporter that null-checks some constructor arguments, chooses the
 * scheduler from a flag bit and keeps a SubscriptionSource. buildRequest takes the superclass's
 * stream of request maps and passes each one through two flatMap stages in turn. Both stages are
 * constructed with this reporter.
 */
package app.monitoring.qos;

import app.error.TimeSource;

import app.functions2.FunctionDispatcher;
import app.functions2.ViewModelFunction;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import purchase.GetDeviceIdInteractor;

import java.util.Map;

import ru.syreno.data.monitoring.SimpleQosMonitoringReporter;

import subscription.SubscriptionSource;

public final class PlaybackQosReporter extends SimpleQosMonitoringReporter {

    public final SubscriptionSource settings;

    public PlaybackQosReporter(
            int serviceId,
            String appVersion,
            TimeSource startTimeProvider,
            String vendor,
            String deviceModel,
            String platform,
            String osVersion,
            SubscriptionSource settings,
            GetDeviceIdInteractor getDeviceIdInteractor,
            Uploader qosReporter,
            Scheduler scheduler,
            int defaults) {
        // The checks run while the arguments are evaluated. The scheduler is resolved before it is
        // checked, so when defaults contains 0x400 a null scheduler argument still passes.
        // serviceId, vendor, deviceModel and the remaining references go to super without a check
        // here.
        super(
                serviceId,
                checkParam(appVersion, "appVersion"),
                startTimeProvider,
                vendor,
                deviceModel,
                checkParam(platform, "platform"),
                checkParam(osVersion, "osVersion"),
                getDeviceIdInteractor,
                qosReporter,
                checkParam(resolveScheduler(scheduler, defaults), "scheduler"));
        this.settings = settings;
    }

    // Bit 0x400 of defaults selects the io scheduler instead of the given one
    private static Scheduler resolveScheduler(Scheduler scheduler, int defaults) {
        if ((defaults & 0x400) != 0) {
            Scheduler io = xk.a_2.c;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(io, "io()");
            return io;
        }
        return scheduler;
    }

    // Null check done before the superclass constructor runs
    private static <T> T checkParam(T value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
        return value;
    }

    @Override
    public Observable<Map<String, Object>> buildRequest(Map<String, Object> map) {
        // Order matters: FunctionDispatcher's flatMap sees the superclass output, and
        // ViewModelFunction sees whatever that first stage emits.
        return super.buildRequest(map)
                .flatMap((io.reactivex.functions.Function) new FunctionDispatcher(this))
                .flatMap((io.reactivex.functions.Function) new ViewModelFunction(this));
    }
}
