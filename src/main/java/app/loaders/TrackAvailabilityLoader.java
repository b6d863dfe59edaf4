package app.loaders;

import api.TrackApiProvider;

import app.reporting.HttpLogger;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import mappers.ResponseMappers;

import app.error.ErrorProcessor;
import app.error.ErrorAdapter;

import ru.syreno.data.utils.ObservableUtilsKt;

import app.util2.ApiUtilsKt;

public final class TrackAvailabilityLoader implements Function1<String, Observable<Boolean>> {
    public final TrackApiProvider api;
    public final int regionId;
    public final ErrorProcessor requestPolicy;
    public final ErrorAdapter retryPolicy;
    public final HttpLogger errorMapper;

    public TrackAvailabilityLoader(TrackApiProvider api, int regionId, ErrorProcessor requestPolicy,
            ErrorAdapter retryPolicy, HttpLogger errorMapper) {
        this.api = api;
        this.regionId = regionId;
        this.requestPolicy = requestPolicy;
        this.retryPolicy = retryPolicy;
        this.errorMapper = errorMapper;
    }

    @Override
    public Observable<Boolean> invoke(String trackId) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        return ObservableUtilsKt.unwrapApiResponse(
                ApiUtilsKt.handleApiErrors(api.getApi().checkTrackAvailability(regionId, trackId), requestPolicy),
                retryPolicy, errorMapper).map(ResponseMappers.AVAILABILITY);
    }
}
