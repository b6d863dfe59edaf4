/*
 * Loads the showcase of one competition for the fixed region and page size and maps it to a
 * CompetitionSelection through LoaderLambdas.COMPETITION_MAPPER. The getShowcaseByCompetition call
 * carries the supported item types. It passes through handleApiErrors with requestPolicy, then
 * unwrapApiResponse with retryPolicy and errorMapper, the same chain the other sport loaders use.
 */
package app.loaders;

import api.MapperProvider;

import app.reporting.HttpLogger;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.error.ErrorProcessor;
import app.error.ErrorAdapter;

import ru.syreno.data.model.sport.SportItemType;
import ru.syreno.data.utils.ObservableUtilsKt;

import app.util2.ApiUtilsKt;

import sources.LoaderLambdas;

import app.sport.SportSelection;

public final class CompetitionLoader implements Function1<String, Observable<SportSelection.CompetitionSelection>> {
    public final MapperProvider sportApi;
    public final int regionId;
    public final ErrorProcessor requestPolicy;
    public final ErrorAdapter retryPolicy;
    public final HttpLogger errorMapper;
    public final int pageSize;

    public CompetitionLoader(MapperProvider sportApi, int regionId, ErrorProcessor requestPolicy,
            ErrorAdapter retryPolicy, HttpLogger errorMapper, int pageSize) {
        this.sportApi = sportApi;
        this.regionId = regionId;
        this.requestPolicy = requestPolicy;
        this.retryPolicy = retryPolicy;
        this.errorMapper = errorMapper;
        this.pageSize = pageSize;
    }

    @Override
    public Observable<SportSelection.CompetitionSelection> invoke(String competitionId) {
        // A null id throws here, before any request is built, so the concatenation below never
        // yields the text "null".
        Intrinsics.checkNotNullParameter(competitionId, "competitionId");
        Observable response = ObservableUtilsKt.unwrapApiResponse(ApiUtilsKt.handleApiErrors(sportApi.getMapper()
                .getShowcaseByCompetition(regionId, "" + competitionId, pageSize, SportItemType.Companion.getSupportedItems()),
                requestPolicy), retryPolicy, errorMapper);
        io.reactivex.functions.Function mapper = LoaderLambdas.COMPETITION_MAPPER;
        // ObservableMap applies the mapper to every unwrapped response; an exception from the
        // mapper ends the stream with that error.
        return new io.reactivex.internal.operators.observable.ObservableMap<>(response, mapper);
    }
}
