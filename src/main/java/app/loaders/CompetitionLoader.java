package app.loaders;

import api.SportApiProvider;

import errors.ErrorMapper;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import policy.RequestPolicy;
import policy.RetryPolicy;

import ru.syreno.data.model.sport.SportItemType;
import ru.syreno.data.utils.ObservableUtilsKt;

import rx.RequestPolicyKt;

import sources.LoaderLambdas;

import app.sport.SportSelection;

public final class CompetitionLoader implements Function1<String, Observable<SportSelection.Competition>> {
    public final SportApiProvider sportApi;
    public final int regionId;
    public final RequestPolicy requestPolicy;
    public final RetryPolicy retryPolicy;
    public final ErrorMapper errorMapper;
    public final int pageSize;

    public CompetitionLoader(SportApiProvider sportApi, int regionId, RequestPolicy requestPolicy,
            RetryPolicy retryPolicy, ErrorMapper errorMapper, int pageSize) {
        this.sportApi = sportApi;
        this.regionId = regionId;
        this.requestPolicy = requestPolicy;
        this.retryPolicy = retryPolicy;
        this.errorMapper = errorMapper;
        this.pageSize = pageSize;
    }

    @Override
    public Observable<SportSelection.Competition> invoke(String competitionId) {
        Intrinsics.checkNotNullParameter(competitionId, "competitionId");
        Observable response = ObservableUtilsKt.retryAndMapErrors(RequestPolicyKt.withPolicy(sportApi.getApi()
                .getCompetition(regionId, "" + competitionId, pageSize, SportItemType.Companion.allTypesQuery()),
                requestPolicy), retryPolicy, errorMapper);
        Object mapper = LoaderLambdas.COMPETITION_MAPPER;
        return new io.reactivex.internal.operators.observable.t_2<>(response, mapper);
    }
}
