package app.loaders;

import api.SportApiProvider;

import errors.ErrorMapper;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import mappers.TeamMappers;

import policy.RequestPolicy;
import policy.RetryPolicy;

import ru.syreno.data.model.sport.SportItemType;
import ru.syreno.data.utils.ObservableUtilsKt;

import rx.RequestPolicyKt;

import app.sport.SportSelection;

public final class TeamLoader implements Function1<String, Observable<SportSelection.Team>> {
    public final SportApiProvider sportApi;
    public final int regionId;
    public final RequestPolicy requestPolicy;
    public final RetryPolicy retryPolicy;
    public final ErrorMapper errorMapper;
    public final int pageSize;

    public TeamLoader(SportApiProvider sportApi, int regionId, RequestPolicy requestPolicy, RetryPolicy retryPolicy,
            ErrorMapper errorMapper, int pageSize) {
        this.sportApi = sportApi;
        this.regionId = regionId;
        this.requestPolicy = requestPolicy;
        this.retryPolicy = retryPolicy;
        this.errorMapper = errorMapper;
        this.pageSize = pageSize;
    }

    @Override
    public Observable<SportSelection.Team> invoke(String teamId) {
        Intrinsics.checkNotNullParameter(teamId, "teamId");
        Observable response = ObservableUtilsKt.retryAndMapErrors(RequestPolicyKt.withPolicy(sportApi.getApi()
                .getTeam(regionId, "" + teamId, pageSize, SportItemType.Companion.allTypesQuery()), requestPolicy),
                retryPolicy, errorMapper);
        Object mapper = TeamMappers.TEAM_SELECTION;
        return new io.reactivex.internal.operators.observable.t_2<>(response, mapper);
    }
}
