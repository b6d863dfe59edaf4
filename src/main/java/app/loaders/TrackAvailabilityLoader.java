package app.loaders;

import api.TrackApiProvider;

import errors.ErrorMapper;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import mappers.ResponseMappers;

import policy.RequestPolicy;
import policy.RetryPolicy;

import ru.syreno.data.utils.ObservableUtilsKt;

import rx.RequestPolicyKt;

public final class TrackAvailabilityLoader implements Function1<String, Observable<Boolean>> {
    public final TrackApiProvider api;
    public final int regionId;
    public final RequestPolicy requestPolicy;
    public final RetryPolicy retryPolicy;
    public final ErrorMapper errorMapper;

    public TrackAvailabilityLoader(TrackApiProvider api, int regionId, RequestPolicy requestPolicy,
            RetryPolicy retryPolicy, ErrorMapper errorMapper) {
        this.api = api;
        this.regionId = regionId;
        this.requestPolicy = requestPolicy;
        this.retryPolicy = retryPolicy;
        this.errorMapper = errorMapper;
    }

    @Override
    public Observable<Boolean> invoke(String trackId) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        return ObservableUtilsKt.retryAndMapErrors(
                RequestPolicyKt.withPolicy(api.getApi().checkTrackAvailability(regionId, trackId), requestPolicy),
                retryPolicy, errorMapper).n(ResponseMappers.AVAILABILITY);
    }
}
