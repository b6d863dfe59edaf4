/*
 * Builds device-identifier objects for dependency injection, and the kind fixed at construction
 * picks which one. Each get() call asks the single provider for a fresh input, casts it to the
 * type that kind needs, null-checks the module and the input, and returns a new wrapper. Kind 1
 * instead hands its input back unchanged. Kinds 0, 3, 4 and 5 all wrap a
 * MetricaIdentifiersProvider, which is the type the default kind creates from an application
 * Context.
 */
package app.di5;

import android.content.Context;

import app.preferences.DeviceIdPreference;
import app.state2.StateLiveDataHelper;
import kotlin.jvm.internal.Intrinsics;
import dagger.internal.Factory;
import inject.Provider;
import purchase.DeviceIdProvider;
import purchase.HexIdObservableFactory;
import purchase.MetricaIdentifiersProvider;
import purchase.MetricaUuidDeviceIdSupplier;
import purchase.MetricaUuidSupplier;
import purchase.UuidProvider;

import java.util.Objects;

public final class DeviceIdFactory implements Factory {
    // Selects which dependency get() builds.
    public final int kind;
    /**
     * Only null-checked in get(). No branch reads anything from it, but a null module makes every
     * kind throw.
     */
    public final StateLiveDataHelper module;
    /**
     * Declared with one type argument, but erasure lets each kind cast the supplied object to its
     * own type. The provider bound here must yield the type its kind casts to, or get() throws
     * ClassCastException.
     */
    public final Provider<MetricaIdentifiersProvider> metricaIdsProvider;

    public DeviceIdFactory(StateLiveDataHelper module, Provider metricaIdsProvider, int kind) {
        this.kind = kind;
        this.module = module;
        this.metricaIdsProvider = metricaIdsProvider;
    }

    @Override
    public Object get() {
        // Kinds 0 to 5 have their own branches. Any other value, negatives included, falls to the
        // default branch and builds a MetricaIdentifiersProvider.
        switch (this.kind) {
        case 0:
            StateLiveDataHelper module = this.module;
            // The provider is called before the module check, so it runs even when the module is
            // null and get() then throws.
            Object value = this.metricaIdsProvider.get();
            MetricaIdentifiersProvider metricaIdsRepository = (MetricaIdentifiersProvider)value;
            Objects.requireNonNull(module);
            // Throws, naming the given string, when the provider yielded null, so a null input
            // fails here rather than inside the wrapper.
            Intrinsics.checkNotNullParameter(metricaIdsRepository, "metricaIdsRepository");
            return new UuidProvider(metricaIdsRepository);
        case 1:
            module = this.module;
            value = this.metricaIdsProvider.get();
            HexIdObservableFactory generatedDeviceIdInteractor = (HexIdObservableFactory)value;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(generatedDeviceIdInteractor, "getGeneratedDeviceIdInteractor");
            // Returns the very object the provider gave, so repeated calls share whatever instance
            // the provider hands out, unlike the other kinds, which construct anew.
            return generatedDeviceIdInteractor;
        case 2:
            module = this.module;
            value = this.metricaIdsProvider.get();
            DeviceIdPreference deviceIdPreference = (DeviceIdPreference)value;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(deviceIdPreference, "deviceIdPreference");
            // Wraps a preference instead of the metrics repository, so this kind's provider must
            // yield a DeviceIdPreference.
            return new HexIdObservableFactory(deviceIdPreference);
        case 3:
            module = this.module;
            value = this.metricaIdsProvider.get();
            metricaIdsRepository = (MetricaIdentifiersProvider)value;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(metricaIdsRepository, "metricaIdsRepository");
            return new DeviceIdProvider(metricaIdsRepository);
        case 4:
            module = this.module;
            value = this.metricaIdsProvider.get();
            metricaIdsRepository = (MetricaIdentifiersProvider)value;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(metricaIdsRepository, "metricaIdsRepository");
            return new MetricaUuidDeviceIdSupplier(metricaIdsRepository);
        case 5:
            module = this.module;
            value = this.metricaIdsProvider.get();
            metricaIdsRepository = (MetricaIdentifiersProvider)value;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(metricaIdsRepository, "metricaIdsRepository");
            return new MetricaUuidSupplier(metricaIdsRepository);
        default:
            module = this.module;
            value = this.metricaIdsProvider.get();
            Context appContext = (Context)value;
            Objects.requireNonNull(module);
            Intrinsics.checkNotNullParameter(appContext, "appContext");
            // Takes a Context, so this kind's provider must yield one; each call creates a new
            // repository instance.
            return new MetricaIdentifiersProvider(appContext);
        }
    }
}
