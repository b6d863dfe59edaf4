package app.loaders;

import api.TrackApiProvider;

import errors.ErrorMapper;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import policy.RequestPolicy;
import policy.RetryPolicy;

import rx.RequestPolicyKt;

import sources.BoundMapper;

public final class TrackLoader implements Function1<String, Observable<Unit>> {
    public final TrackApiProvider api;
    public final int regionId;
    public final RequestPolicy requestPolicy;
    public final RetryPolicy retryPolicy;
    public final ErrorMapper errorMapper;

    public TrackLoader(TrackApiProvider api, int regionId, RequestPolicy requestPolicy, RetryPolicy retryPolicy,
            ErrorMapper errorMapper) {
        this.api = api;
        this.regionId = regionId;
        this.requestPolicy = requestPolicy;
        this.retryPolicy = retryPolicy;
        this.errorMapper = errorMapper;
    }

    @Override
    public Observable<Unit> invoke(String trackId) {
        Intrinsics.checkNotNullParameter(trackId, "trackId");
        return RequestPolicyKt.withPolicy(api.getApi().getTrack(regionId, trackId), requestPolicy)
                .n(new BoundMapper(this));
    }
}
