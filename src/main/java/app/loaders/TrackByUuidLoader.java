/*
 * Sends a uuid and a landCode to recognizeMusic for the fixed region and emits the unwrapped
 * MusicRecognitionModel with no mapping step. The call goes through handleApiErrors with
 * requestPolicy, then unwrapApiResponse with retryPolicy and errorMapper.
 */
package app.loaders;

import api.RemoteSourceProvider;

import app.deepdive.MusicRecognitionModel;

import app.reporting.HttpLogger;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.error.ErrorProcessor;
import app.error.ErrorAdapter;

import ru.syreno.data.utils.ObservableUtilsKt;

import app.util2.ApiUtilsKt;

public final class TrackByUuidLoader implements Function2<String, String, Observable<MusicRecognitionModel>> {
    public final RemoteSourceProvider api;
    public final int regionId;
    public final ErrorProcessor requestPolicy;
    public final ErrorAdapter retryPolicy;
    public final HttpLogger errorMapper;

    public TrackByUuidLoader(RemoteSourceProvider api, int regionId, ErrorProcessor requestPolicy,
            ErrorAdapter retryPolicy, HttpLogger errorMapper) {
        this.api = api;
        this.regionId = regionId;
        this.requestPolicy = requestPolicy;
        this.retryPolicy = retryPolicy;
        this.errorMapper = errorMapper;
    }

    @Override
    public Observable<MusicRecognitionModel> invoke(String uuid, String landCode) {
        // Both caller arguments are checked before the request is built, and a null in either
        // throws at once; the region comes from the constructor.
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        Intrinsics.checkNotNullParameter(landCode, "landCode");
        return ObservableUtilsKt.unwrapApiResponse(
                ApiUtilsKt.handleApiErrors(api.getRemoteSource().recognizeMusic(regionId, uuid, landCode), requestPolicy),
                retryPolicy, errorMapper);
    }
}
