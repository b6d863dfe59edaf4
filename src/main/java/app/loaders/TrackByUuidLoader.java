package app.loaders;

import api.TrackByUuidApiProvider;

import content.DeepDiveItem;

import errors.ErrorMapper;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import policy.RequestPolicy;
import policy.RetryPolicy;

import ru.syreno.data.utils.ObservableUtilsKt;

import rx.RequestPolicyKt;

public final class TrackByUuidLoader implements Function2<String, String, Observable<DeepDiveItem>> {
    public final TrackByUuidApiProvider api;
    public final int regionId;
    public final RequestPolicy requestPolicy;
    public final RetryPolicy retryPolicy;
    public final ErrorMapper errorMapper;

    public TrackByUuidLoader(TrackByUuidApiProvider api, int regionId, RequestPolicy requestPolicy,
            RetryPolicy retryPolicy, ErrorMapper errorMapper) {
        this.api = api;
        this.regionId = regionId;
        this.requestPolicy = requestPolicy;
        this.retryPolicy = retryPolicy;
        this.errorMapper = errorMapper;
    }

    @Override
    public Observable<DeepDiveItem> invoke(String uuid, String landCode) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(landCode, "landCode");
        return ObservableUtilsKt.retryAndMapErrors(
                RequestPolicyKt.withPolicy(api.getApi().getTrackByUuid(regionId, uuid, landCode), requestPolicy),
                retryPolicy, errorMapper);
    }
}
