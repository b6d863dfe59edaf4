/*
 * Wraps one EventSink from the graph in one of four reporter types, chosen by the index given to
 * the constructor: 0 gives ReporterHolder, 1 ReporterAdapter, 2 TemplateErrorReporter, and
 * anything else ReporterWrapper. Each get() fetches the sink anew, null-checks it and the module,
 * and returns a new wrapper.
 */
package app.di5;

import app.di.factories.HdSelectionModule;
import analytics.events.TemplateErrorReporter;
import inject.Provider;
import app.monitoring.qos.EventSink;
import qos.ReporterAdapter;
import app.monitoring.qos.ReporterHolder;
import app.monitoring.qos.ReporterWrapper;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ReporterFactory implements dagger.internal.Factory {

    public final HdSelectionModule module;
    public final Provider<EventSink> reporterProvider;

    public final int index;

    public ReporterFactory(HdSelectionModule module, Provider provider2,int index) {
        this.index=index;
        // Index 3 has its own constructor case but no case in get(), so it builds a
        // ReporterWrapper like any other unmatched value.
        switch (index) {
            case 1:
                this.module = module;
                this.reporterProvider = provider2;
                break;
            case 2:
                this.module = module;
                this.reporterProvider = provider2;
                break;
            case 3:
                this.module = module;
                this.reporterProvider = provider2;
                break;
            default:
                this.module = module;
                this.reporterProvider = provider2;
                break;
        }

    }


    @Override
    public Object get() {
        Object o = null;

        // The default appears before case 0 in source, but Java still matches 0 to its own case,
        // so only values outside 0 to 2 reach ReporterWrapper.
        switch (this.index) {
            case 1:
                HdSelectionModule playerReporterModule = this.module;
                EventSink eventSink2 = this.reporterProvider.get();
                // The module is checked after the sink has been fetched and is otherwise unused.
                Objects.requireNonNull(playerReporterModule);
                // A null sink stops construction, and the failure names the parameter reporter.
                Intrinsics.checkNotNullParameter(eventSink2, "reporter");
                o = new ReporterAdapter(eventSink2);
                break;
            case 2:
                HdSelectionModule templateErrorReporterModule = this.module;
                EventSink eventSink3 = this.reporterProvider.get();
                Objects.requireNonNull(templateErrorReporterModule);
                Intrinsics.checkNotNullParameter(eventSink3, "reporter");
                o = new TemplateErrorReporter(eventSink3);
                break;
            default:
                HdSelectionModule reporterImplModule = this.module;
                EventSink eventSink4 = this.reporterProvider.get();
                Objects.requireNonNull(reporterImplModule);
                Intrinsics.checkNotNullParameter(eventSink4, "reporter");
                o = new ReporterWrapper(eventSink4);
                break;
            case 0:
                HdSelectionModule hdSelectionModule = this.module;
                EventSink reporter = this.reporterProvider.get();
                Objects.requireNonNull(hdSelectionModule);
                Intrinsics.checkNotNullParameter(reporter, "reporter");
                o = new ReporterHolder(reporter);
                break;

        }

        return o;

    }

}
