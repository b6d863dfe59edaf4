/*
 * Fetches several sport events by content id in one request and emits SportEvents. The untyped
 * Function1 entry casts its argument to List and calls the typed invoke. That method sends the
 * region, pageSize, the joined ids and the supported item types to getEventsList, wrapped by
 * handleApiErrors with requestPolicy and unwrapApiResponse with retryPolicy and errorMapper.
 */
package app.loaders;

import api.MapperProvider;
import app.sport.SportEvents;

import app.reporting.HttpLogger;

import io.reactivex.Observable;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.error.ErrorProcessor;
import app.error.ErrorAdapter;

import ru.syreno.data.model.sport.SportItemType;
import ru.syreno.data.utils.ObservableUtilsKt;

import app.util2.ApiUtilsKt;

import app.sport.SportCollection;

public final class SportItemsByIdsLoader implements Function1 {
    public final MapperProvider sportApi;
    public final int regionId;
    public final ErrorProcessor requestPolicy;
    public final ErrorAdapter retryPolicy;
    public final HttpLogger errorMapper;
    public final int pageSize;

    public SportItemsByIdsLoader(MapperProvider sportApi, int regionId, ErrorProcessor requestPolicy,
            ErrorAdapter retryPolicy, HttpLogger errorMapper, int pageSize) {
        this.sportApi = sportApi;
        this.regionId = regionId;
        this.requestPolicy = requestPolicy;
        this.retryPolicy = retryPolicy;
        this.errorMapper = errorMapper;
        this.pageSize = pageSize;
    }

    /**
     * Ids [a, b, c] become "a,b,c"; the limit of -1 joins every id, so the "..." marker is never
     * added.
     */
    public Observable<SportEvents> invoke(List<String> contentIds) {
        Intrinsics.checkNotNullParameter(contentIds, "contentIds");
        // Ids are sent as one comma-separated value
        return ObservableUtilsKt.unwrapApiResponse(ApiUtilsKt.handleApiErrors(sportApi.getMapper()
                .getEventsList(regionId, pageSize,
                        CollectionsKt.joinToString(contentIds, ",", "", "", -1, "...", null),
                        SportItemType.Companion.getSupportedItems()), requestPolicy), retryPolicy, errorMapper);
    }

    @Override
    public Object invoke(Object o) {
        // A non-List argument fails here with ClassCastException.
        return invoke((List) o);
    }
}
