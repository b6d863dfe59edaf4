/*
 * Fetches one sport event by content id for the fixed region and page size and emits it as
 * SportItem.Event with no mapping step. The getSportEvent call carries the supported item types.
 * It goes through handleApiErrors with requestPolicy, then unwrapApiResponse with retryPolicy and
 * errorMapper, whose unwrapped value is the event itself.
 */
package app.loaders;

import api.MapperProvider;

import app.reporting.HttpLogger;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.error.ErrorProcessor;
import app.error.ErrorAdapter;

import ru.syreno.data.model.sport.SportItem;
import ru.syreno.data.model.sport.SportItemType;
import ru.syreno.data.utils.ObservableUtilsKt;

import app.util2.ApiUtilsKt;

public final class SportEventLoader implements Function1<String, Observable<SportItem.Event>> {
    public final MapperProvider sportApi;
    public final int regionId;
    public final ErrorProcessor requestPolicy;
    public final ErrorAdapter retryPolicy;
    public final HttpLogger errorMapper;
    /**
     * Sent as the third argument of getSportEvent on every call.
     */
    public final int pageSize;

    public SportEventLoader(MapperProvider sportApi, int regionId, ErrorProcessor requestPolicy,
            ErrorAdapter retryPolicy, HttpLogger errorMapper, int pageSize) {
        this.sportApi = sportApi;
        this.regionId = regionId;
        this.requestPolicy = requestPolicy;
        this.retryPolicy = retryPolicy;
        this.errorMapper = errorMapper;
        this.pageSize = pageSize;
    }

    @Override
    public Observable<SportItem.Event> invoke(String contentId) {
        // A null contentId throws here, before the request is built.
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        return ObservableUtilsKt.unwrapApiResponse(ApiUtilsKt.handleApiErrors(sportApi.getMapper()
                .getSportEvent(regionId, contentId, pageSize, SportItemType.Companion.getSupportedItems()), requestPolicy),
                retryPolicy, errorMapper);
    }
}
