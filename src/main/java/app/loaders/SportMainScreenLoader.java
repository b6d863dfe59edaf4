/*
 * Loads the main sport showcase for the fixed region and page size and maps it to a
 * SportSelection.MainSelection through ListMappers.MAIN_SCREEN. The getShowcase call carries the
 * supported item types. It goes through handleApiErrors with requestPolicy, then unwrapApiResponse
 * with retryPolicy and errorMapper.
 */
package app.loaders;

import api.MapperProvider;

import app.reporting.HttpLogger;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function0;

import mappers.ListMappers;

import app.error.ErrorProcessor;
import app.error.ErrorAdapter;

import ru.syreno.data.model.sport.SportItemType;
import ru.syreno.data.utils.ObservableUtilsKt;

import app.util2.ApiUtilsKt;

import app.sport.SportSelection;

public final class SportMainScreenLoader implements Function0<Observable<SportSelection.MainSelection>> {
    public final MapperProvider sportApi;
    public final int regionId;
    public final ErrorProcessor requestPolicy;
    public final ErrorAdapter retryPolicy;
    public final HttpLogger errorMapper;
    public final int pageSize;

    public SportMainScreenLoader(MapperProvider sportApi, int regionId, ErrorProcessor requestPolicy,
            ErrorAdapter retryPolicy, HttpLogger errorMapper, int pageSize) {
        this.sportApi = sportApi;
        this.regionId = regionId;
        this.requestPolicy = requestPolicy;
        this.retryPolicy = retryPolicy;
        this.errorMapper = errorMapper;
        this.pageSize = pageSize;
    }

    @Override
    public Observable<SportSelection.MainSelection> invoke() {
        // SportMainPageLoader asks for the promo selections of the "main" showcase, while this
        // asks getShowcase for the showcase itself.
        return ObservableUtilsKt.unwrapApiResponse(ApiUtilsKt.handleApiErrors(sportApi.getMapper()
                .getShowcase(regionId, pageSize, "main", SportItemType.Companion.getSupportedItems()), requestPolicy),
                retryPolicy, errorMapper).map(ListMappers.MAIN_SCREEN);
    }
}
