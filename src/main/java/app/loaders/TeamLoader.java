/*
 * Loads the showcase of one team for the fixed region and page size and maps it to a TeamSelection
 * through DataMapper.FILTER_TEAM_ITEMS. The getShowcaseByTeam call carries the supported item
 * types. Like CompetitionLoader, it goes through handleApiErrors with requestPolicy, then
 * unwrapApiResponse with retryPolicy and errorMapper.
 */
package app.loaders;

import api.MapperProvider;

import app.reporting.HttpLogger;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.functions2.DataMapper;

import app.error.ErrorProcessor;
import app.error.ErrorAdapter;

import ru.syreno.data.model.sport.SportItemType;
import ru.syreno.data.utils.ObservableUtilsKt;

import app.util2.ApiUtilsKt;

import app.sport.SportSelection;

public final class TeamLoader implements Function1<String, Observable<SportSelection.TeamSelection>> {
    public final MapperProvider sportApi;
    public final int regionId;
    public final ErrorProcessor requestPolicy;
    public final ErrorAdapter retryPolicy;
    public final HttpLogger errorMapper;
    public final int pageSize;

    public TeamLoader(MapperProvider sportApi, int regionId, ErrorProcessor requestPolicy, ErrorAdapter retryPolicy,
            HttpLogger errorMapper, int pageSize) {
        this.sportApi = sportApi;
        this.regionId = regionId;
        this.requestPolicy = requestPolicy;
        this.retryPolicy = retryPolicy;
        this.errorMapper = errorMapper;
        this.pageSize = pageSize;
    }

    @Override
    public Observable<SportSelection.TeamSelection> invoke(String teamId) {
        // A null teamId throws here, before any request is built, so the concatenation below never
        // yields the text "null".
        Intrinsics.checkNotNullParameter(teamId, "teamId");
        Observable response = ObservableUtilsKt.unwrapApiResponse(ApiUtilsKt.handleApiErrors(sportApi.getMapper()
                .getShowcaseByTeam(regionId, "" + teamId, pageSize, SportItemType.Companion.getSupportedItems()), requestPolicy),
                retryPolicy, errorMapper);
        DataMapper mapper = DataMapper.FILTER_TEAM_ITEMS;
        // ObservableMap applies the mapper to every unwrapped response; an exception from it ends
        // the stream with that error.
        return new io.reactivex.internal.operators.observable.ObservableMap<>(response, mapper);
    }
}
