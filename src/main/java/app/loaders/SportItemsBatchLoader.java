/*
 * Fetches one page of sport events from a collection for the fixed region and emits it as
 * SportEvents. The getSelectionItems call carries pageSize and the supported item types. It goes
 * through handleApiErrors with requestPolicy, then unwrapApiResponse with retryPolicy and
 * errorMapper, mirroring EditorialsLoader with a different endpoint and result.
 */
package app.loaders;

import api.MapperProvider;

import app.reporting.HttpLogger;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function5;

import ru.syreno.data.model.sport.SportItemType;
import ru.syreno.data.utils.ObservableUtilsKt;

import app.util2.ApiUtilsKt;

import app.error.ErrorProcessor;
import app.error.ErrorAdapter;

import app.sport.SportEvents;

public final class SportItemsBatchLoader
        implements Function5<String, String, String, Integer, Integer, Observable<SportEvents>> {
    public final MapperProvider sportApi;
    public final int regionId;
    public final ErrorProcessor requestPolicy;
    public final ErrorAdapter retryPolicy;
    public final HttpLogger errorMapper;
    public final int pageSize;

    public SportItemsBatchLoader(MapperProvider sportApi, int regionId, ErrorProcessor requestPolicy,
            ErrorAdapter retryPolicy, HttpLogger errorMapper, int pageSize) {
        this.sportApi = sportApi;
        this.regionId = regionId;
        this.requestPolicy = requestPolicy;
        this.retryPolicy = retryPolicy;
        this.errorMapper = errorMapper;
        this.pageSize = pageSize;
    }

    /**
     * One page of the collection, asked for on the competition's showcase, else the team's, else
     * the main one.
     */
    @Override
    public Observable<SportEvents> invoke(String collectionId, String competitionId, String teamId,
            Integer offset, Integer limit) {
        // Competition "c1" with team "t9" gives "c1", no competition with team "t9" gives "t9",
        // and both null give "main".
        String showcaseId = competitionId != null ? competitionId : teamId != null ? teamId : "main";
        // The API takes limit before offset, the reverse of invoke's order, and both boxed values
        // are passed on as given, null included.
        return ObservableUtilsKt.unwrapApiResponse(ApiUtilsKt.handleApiErrors(sportApi.getMapper()
                .getSelectionItems(regionId, collectionId, pageSize, showcaseId, limit, offset,
                        SportItemType.Companion.getSupportedItems()), requestPolicy), retryPolicy, errorMapper);
    }
}
