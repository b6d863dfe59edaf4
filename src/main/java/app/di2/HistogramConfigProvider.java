/*
 * Provides the same constant HistogramConfiguration on every get(); its single static instance is
 * the one DivInstance places into the shared DivDependencies.
 */
package app.di2;

import com.yandex.div.histogram.HistogramConfiguration;

import inject.Provider;

public final class HistogramConfigProvider implements Provider<HistogramConfiguration> {

    public static final HistogramConfigProvider instance;

    @Override
    public HistogramConfiguration get() {
        return HistogramConfiguration.a;
    }

    static {
        HistogramConfigProvider provider = new HistogramConfigProvider();
        instance = provider;
    }
}
