/*
 * Provides the MetricaErrorReporter taken from its provider, after checking that both the module
 * and the reporter are non-null. Both branches of get run the same steps, so kind never changes
 * the result. The module adds no value to the result; its only role is the null check before
 * returning.
 */
package app.di5;

import java.util.Objects;

import app.reporting.MetricaErrorReporter;
import util.SystemStateHandlerSelector;

public final class MetricaReporterFactory implements dagger.internal.Factory {

    /**
     * Stored exactly as passed; get switches on it, but case 0 and default are identical.
     */
    public final int kind;
    public final SystemStateHandlerSelector module;
    public final javax.inject.Provider<MetricaErrorReporter> metricaErrorReporterProvider;

    public MetricaReporterFactory(SystemStateHandlerSelector module,
                                   javax.inject.Provider metricaErrorReporterProvider,
                                   int kind) {
        this.kind = kind;
        // Both paths assign the same two fields, so module and provider are kept whatever kind is.
        if (kind != 1) {
            this.module = module;
            this.metricaErrorReporterProvider = metricaErrorReporterProvider;
            return;
        }

        this.module = module;
        this.metricaErrorReporterProvider = metricaErrorReporterProvider;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                SystemStateHandlerSelector instance = module;
                // The reporter is fetched before the module check, so the provider runs even when
                // the module is null.
                MetricaErrorReporter metricaErrorReporter = metricaErrorReporterProvider.get();

                Objects.requireNonNull(instance);
                // A null reporter throws here with the parameter name metricaErrorReporter in the
                // message.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(metricaErrorReporter, "metricaErrorReporter");
                return metricaErrorReporter;
            }
            default: {
                SystemStateHandlerSelector instance = module;
                MetricaErrorReporter metricaErrorReporter = metricaErrorReporterProvider.get();

                Objects.requireNonNull(instance);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(metricaErrorReporter, "metricaErrorReporter");
                return metricaErrorReporter;
            }
        }
    }
}
