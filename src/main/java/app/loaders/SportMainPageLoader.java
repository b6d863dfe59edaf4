package app.loaders;

import api.SportApiProvider;

import errors.ErrorMapper;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function0;

import policy.RequestPolicy;
import policy.RetryPolicy;

import ru.syreno.data.model.sport.SportItemType;
import ru.syreno.data.utils.ObservableUtilsKt;

import rx.RequestPolicyKt;

import sources.CollectionLambdas;

import sport.SportPage;

public final class SportMainPageLoader implements Function0<Observable<SportPage.Main>> {
    public final SportApiProvider sportApi;
    public final int regionId;
    public final RequestPolicy requestPolicy;
    public final RetryPolicy retryPolicy;
    public final ErrorMapper errorMapper;
    public final int pageSize;

    public SportMainPageLoader(SportApiProvider sportApi, int regionId, RequestPolicy requestPolicy,
            RetryPolicy retryPolicy, ErrorMapper errorMapper, int pageSize) {
        this.sportApi = sportApi;
        this.regionId = regionId;
        this.requestPolicy = requestPolicy;
        this.retryPolicy = retryPolicy;
        this.errorMapper = errorMapper;
        this.pageSize = pageSize;
    }

    @Override
    public Observable<SportPage.Main> invoke() {
        return ObservableUtilsKt.retryAndMapErrors(RequestPolicyKt.withPolicy(sportApi.getApi()
                .getMainPage(regionId, pageSize, "main", 1, 0, SportItemType.Companion.allTypesQuery()),
                requestPolicy), retryPolicy, errorMapper)
                .n(CollectionLambdas.SPORT_MAIN_PAGE_MAPPER);
    }
}
