package app.loaders;

import api.SportApiProvider;

import errors.ErrorMapper;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function0;

import mappers.ListMappers;

import policy.RequestPolicy;
import policy.RetryPolicy;

import ru.syreno.data.model.sport.SportItemType;
import ru.syreno.data.utils.ObservableUtilsKt;

import rx.RequestPolicyKt;

import app.sport.SportSelection;

public final class SportMainScreenLoader implements Function0<Observable<SportSelection.MainScreen>> {
    public final SportApiProvider sportApi;
    public final int regionId;
    public final RequestPolicy requestPolicy;
    public final RetryPolicy retryPolicy;
    public final ErrorMapper errorMapper;
    public final int pageSize;

    public SportMainScreenLoader(SportApiProvider sportApi, int regionId, RequestPolicy requestPolicy,
            RetryPolicy retryPolicy, ErrorMapper errorMapper, int pageSize) {
        this.sportApi = sportApi;
        this.regionId = regionId;
        this.requestPolicy = requestPolicy;
        this.retryPolicy = retryPolicy;
        this.errorMapper = errorMapper;
        this.pageSize = pageSize;
    }

    @Override
    public Observable<SportSelection.MainScreen> invoke() {
        return ObservableUtilsKt.retryAndMapErrors(RequestPolicyKt.withPolicy(sportApi.getApi()
                .getMainScreen(regionId, pageSize, "main", SportItemType.Companion.allTypesQuery()), requestPolicy),
                retryPolicy, errorMapper).n(ListMappers.MAIN_SCREEN);
    }
}
