/*
 * Builds a ViewPoolProfiler around the reporter only when the view pool profiling experiment flag
 * is on, and otherwise returns null, as the Nullable annotation on get declares.
 */
package app.di.factory;

import androidx.annotation.Nullable;

import app.experiments4.ExperimentFlags;

import experiments2.ExperimentFlagChecker;

import inject.Provider;

import viewpool.ViewPoolProfiler;

public final class ExperimentFactory
implements dagger.internal.Factory {
    public final Provider<ExperimentFlagChecker> experimentConfigProvider;
    public final Provider<ViewPoolProfiler.Reporter> recorderBuilderProvider;

    public ExperimentFactory(Provider<ExperimentFlagChecker> experimentConfigProvider, Provider<ViewPoolProfiler.Reporter> recorderBuilderProvider) {
        this.experimentConfigProvider = experimentConfigProvider;
        this.recorderBuilderProvider = recorderBuilderProvider;
    }

    @Override
    @Nullable
    public Object get() {
        ExperimentFlagChecker experimentConfig = this.experimentConfigProvider.get();
        // Both providers are resolved before the flag is checked, so the reporter is fetched even
        // when null is returned.
        ViewPoolProfiler.Reporter reporter = this.recorderBuilderProvider.get();
        return experimentConfig.isEnabled(ExperimentFlags.viewPoolProfilingEnabled) ? new ViewPoolProfiler(reporter) : null;
    }
}
