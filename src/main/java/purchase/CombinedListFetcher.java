/*
 * Builds, for one experiment id, an Observable that combines three sources and then switches to a
 * stream chosen from the combination. Each source passes through toResult and defaultIfEmpty
 * before Observable.zip. Zip pairs the n-th value of every source, so it emits only once all three
 * have emitted. ContentCallback.COMBINER merges the three values, and SwitchingFunction, given
 * this instance and the id, maps each combined value to the next Observable.
 */
package purchase;

import io.reactivex.internal.operators.observable.ObservableCreate;

import java.lang.reflect.Type;
import java.util.List;

import api.LocalSourceProvider;
import error.ValueHolder;
import app.experiments.ExpInfo;
import app.functions2.SwitchingFunction;
import ru.syreno.data.utils.ObservableUtilsKt;
import validation.ContentCallback;

/**
 * Combines three sources into one stream and maps the combined result for the given id.
 */
public final class CombinedListFetcher implements kotlin.jvm.functions.Function1<Long, io.reactivex.Observable<ValueHolder<List<? extends ExpInfo>>>> {
    /**
     * Gson type token for a List of ExpInfo, so that a JSON list can be parsed with its element
     * type kept.
     */
    public static final Type LIST_TYPE = new com.google.gson.reflect.TypeToken<List<ExpInfo>>() {}.getType();
    public final MetricaUuidSupplier profileSource;
    public final DeviceIdProvider settingsSource;
    public final HexIdObservableFactory featureSource;
    public final LocalSourceProvider cacheProvider;
    public final com.google.gson.Gson gson;

    public CombinedListFetcher(MetricaUuidSupplier profileSource, DeviceIdProvider settingsSource, HexIdObservableFactory featureSource, LocalSourceProvider cacheProvider, com.google.gson.Gson gson) {
        this.profileSource = profileSource;
        this.settingsSource = settingsSource;
        this.featureSource = featureSource;
        this.cacheProvider = cacheProvider;
        this.gson = gson;
    }

    @Override
    public io.reactivex.Observable<ValueHolder<List<? extends ExpInfo>>> invoke(Long expId) {
        // Order matters: the zip combiner receives the profile, settings and local items in this
        // order.
        io.reactivex.Observable profile = ObservableUtilsKt.defaultIfEmpty(ObservableUtilsKt.toResult(profileSource.invoke()));
        io.reactivex.Observable settings = ObservableUtilsKt.defaultIfEmpty(ObservableUtilsKt.toResult(settingsSource.invoke()));
        io.reactivex.Observable localItems = ObservableUtilsKt.defaultIfEmpty(
                ObservableUtilsKt.toResult((io.reactivex.Observable) featureSource.invoke()));

        // The zipped and switched stream goes through defaultIfEmpty once more, as each source
        // did.
        return ObservableUtilsKt.defaultIfEmpty(
                io.reactivex.Observable.zip(profile, settings, localItems, ContentCallback.COMBINER).flatMap(new SwitchingFunction(this, expId)));
    }
}
