/*
 * Adds one track through getSettings().addTrack for the fixed region and emits, typed as Unit,
 * whatever a BoundMapper built on this loader makes of each result. The call goes through
 * handleApiErrors with requestPolicy, and there is no unwrapApiResponse step here, unlike the
 * other track loaders.
 */
package app.loaders;

import api.SettingsProvider;

import app.reporting.HttpLogger;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.error.ErrorProcessor;
import app.error.ErrorAdapter;

import app.util2.ApiUtilsKt;

import sources.BoundMapper;

public final class TrackLoader implements Function1<String, Observable<Unit>> {
    public final SettingsProvider api;
    public final int regionId;
    public final ErrorProcessor requestPolicy;
    public final ErrorAdapter retryPolicy;
    public final HttpLogger errorMapper;

    public TrackLoader(SettingsProvider api, int regionId, ErrorProcessor requestPolicy, ErrorAdapter retryPolicy,
            HttpLogger errorMapper) {
        this.api = api;
        this.regionId = regionId;
        this.requestPolicy = requestPolicy;
        this.retryPolicy = retryPolicy;
        this.errorMapper = errorMapper;
    }

    @Override
    public Observable<Unit> invoke(String trackId) {
        // A null trackId throws here, before the request is built.
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        return ApiUtilsKt.handleApiErrors(api.getSettings().addTrack(regionId, trackId), requestPolicy)
                .map(new BoundMapper(this));
    }
}
