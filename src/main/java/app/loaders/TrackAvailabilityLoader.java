/*
 * Asks the settings API for the playlist status of one track in the fixed region and emits a
 * Boolean built by ResponseMapper.TO_TRACK_EXISTS. Before that mapping, the getPlaylistStatus call
 * goes through handleApiErrors with requestPolicy, then unwrapApiResponse with retryPolicy and
 * errorMapper.
 */
package app.loaders;

import api.SettingsProvider;

import app.reporting.HttpLogger;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.functions2.ResponseMapper;

import app.error.ErrorProcessor;
import app.error.ErrorAdapter;

import ru.syreno.data.utils.ObservableUtilsKt;

import app.util2.ApiUtilsKt;

public final class TrackAvailabilityLoader implements Function1<String, Observable<Boolean>> {
    public final SettingsProvider api;
    /**
     * Set once in the constructor and sent with every status request, not chosen per call.
     */
    public final int regionId;
    public final ErrorProcessor requestPolicy;
    public final ErrorAdapter retryPolicy;
    public final HttpLogger errorMapper;

    public TrackAvailabilityLoader(SettingsProvider api, int regionId, ErrorProcessor requestPolicy,
            ErrorAdapter retryPolicy, HttpLogger errorMapper) {
        this.api = api;
        this.regionId = regionId;
        this.requestPolicy = requestPolicy;
        this.retryPolicy = retryPolicy;
        this.errorMapper = errorMapper;
    }

    @Override
    public Observable<Boolean> invoke(String trackId) {
        // A null trackId throws here, before the request is built.
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        return ObservableUtilsKt.unwrapApiResponse(
                ApiUtilsKt.handleApiErrors(api.getSettings().getPlaylistStatus(regionId, trackId), requestPolicy),
                retryPolicy, errorMapper).map(ResponseMapper.TO_TRACK_EXISTS);
    }
}
