/*
 * Builds the QoS monitoring pieces for the injection graph: index 0 gives a QueuedEventSender, and
 * any other index a SimpleQosMonitoringReporter. The three provider fields are typed for the
 * index-0 dependencies. For other indices, get() reads them as raw providers and casts their
 * values to TimeSource, GetDeviceIdInteractor and Uploader, so the caller must pair each index
 * with providers of the matching types. The module is only null-checked, and each call to get()
 * builds a new object.
 */
package app.di5;

import app.di.factories.HdSelectionModule;
import android.content.Context;

import analytics.events.QueuedEventSender;
import environment.AppEnvironment;
import inject.Provider;
import purchase.GetDeviceIdInteractor;
import purchase.RequestFactory;
import app.monitoring.qos.Initializer;
import app.monitoring.qos.Uploader;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import app.error.TimeSource;

import java.util.Objects;

import ru.syreno.data.monitoring.SimpleQosMonitoringReporter;
import ru.syreno.domain.di.module.KoinDeviceModuleKt;
import ru.syreno.domain.di.module.KoinMonitoringModuleKt;
import ru.syreno.domain.di.module.KoinNetworkModuleKt;

public final class QosFactory implements dagger.internal.Factory {

    public final HdSelectionModule module;
    public final Provider<Context> contextProvider;
    public final Provider<RequestFactory> sendQosProvider;

    public final Provider<Initializer> qosReporterSchedulerProvider;

    public final int index;

    public QosFactory(HdSelectionModule module, Provider provider,Provider qosReporterSchedulerProvider, Provider provider3,int index) {
        this.index=index;
        // Both branches store the same references; the index acts only in get().
        switch(index){
            case 1:
                this.module = module;
                this.contextProvider = provider;
                this.sendQosProvider = qosReporterSchedulerProvider;
                this.qosReporterSchedulerProvider = provider3;

                break;
            default:
                this.module = module;
                this.contextProvider = provider;
                this.sendQosProvider = qosReporterSchedulerProvider;
                this.qosReporterSchedulerProvider = provider3;

                break;
        }

    }

    @Override
    public Object get() {
        Object queuedEventSender = null;

        // The default sits before case 0 in source but still matches only values other than 0, for
        // example 1 or 5.
        switch (this.index) {
            default:
                HdSelectionModule monitoringEventSenderModule = this.module;
                // The provider stored as contextProvider must yield a TimeSource here; otherwise
                // the cast fails with ClassCastException.
                TimeSource timeSource = (TimeSource) ((Provider<?>) this.contextProvider).get();
                GetDeviceIdInteractor getDeviceIdInteractor = (GetDeviceIdInteractor) ((Provider<?>) this.sendQosProvider).get();
                Uploader uploader = (Uploader) ((Provider<?>) this.qosReporterSchedulerProvider).get();
                Objects.requireNonNull(monitoringEventSenderModule);
                Intrinsics.checkNotNullParameter(timeSource, "startTimeProvider");
                Intrinsics.checkNotNullParameter(getDeviceIdInteractor, "getDeviceIdInteractor");
                Intrinsics.checkNotNullParameter(uploader, "qosReporter");
                // The version code, service name, device type, model, environment and vendor all
                // come from the AppEnvironment singleton through the Koin helper functions, not
                // from the graph.
                AppEnvironment appEnvironment = AppEnvironment.INSTANCE;
                int appVersionCode = KoinNetworkModuleKt.getAppVersionCode(appEnvironment);
                String monitoringServiceName = KoinMonitoringModuleKt.getMonitoringServiceName(appEnvironment);
                String deviceType = KoinDeviceModuleKt.getDeviceType(appEnvironment);
                String deviceModel = KoinDeviceModuleKt.getDeviceModel(appEnvironment);
                String monitoringEnvironment = KoinMonitoringModuleKt.getMonitoringEnvironment(appEnvironment);
                String deviceVendor = KoinDeviceModuleKt.getDeviceVendor(appEnvironment);
                // RxJava's shared io() scheduler is passed in directly rather than injected, and
                // the Intrinsics check guards the value before use.
                Scheduler scheduler = Schedulers.io();
                Intrinsics.checkNotNullExpressionValue(scheduler, "io()");
                // Argument order matters here: the time source comes third, between the service
                // name and the device type.
                queuedEventSender = new SimpleQosMonitoringReporter(appVersionCode, monitoringServiceName, timeSource, deviceType, deviceModel, monitoringEnvironment, deviceVendor, getDeviceIdInteractor, uploader, scheduler);
                break;
            case 0:

                HdSelectionModule hdSelectionModule = this.module;
                Context context = this.contextProvider.get();
                RequestFactory requestFactory = this.sendQosProvider.get();
                Initializer initializer = this.qosReporterSchedulerProvider.get();
                Objects.requireNonNull(hdSelectionModule);
                Intrinsics.checkNotNullParameter(context, "appContext");
                Intrinsics.checkNotNullParameter(requestFactory, "sendQosInteractor");
                Intrinsics.checkNotNullParameter(initializer, "qosReportScheduler");
                // For index 0, the same fields hold the Context, RequestFactory and Initializer
                // that their generic types declare.
                queuedEventSender = new QueuedEventSender(context, requestFactory, initializer);
                break;
        }
        return queuedEventSender;

    }

}
