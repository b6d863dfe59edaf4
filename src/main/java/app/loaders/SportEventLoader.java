package app.loaders;

import api.SportApiProvider;

import errors.ErrorMapper;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import policy.RequestPolicy;
import policy.RetryPolicy;

import ru.syreno.data.model.sport.SportItem;
import ru.syreno.data.model.sport.SportItemType;
import ru.syreno.data.utils.ObservableUtilsKt;

import rx.RequestPolicyKt;

public final class SportEventLoader implements Function1<String, Observable<SportItem.Event>> {
    public final SportApiProvider sportApi;
    public final int regionId;
    public final RequestPolicy requestPolicy;
    public final RetryPolicy retryPolicy;
    public final ErrorMapper errorMapper;
    public final int pageSize;

    public SportEventLoader(SportApiProvider sportApi, int regionId, RequestPolicy requestPolicy,
            RetryPolicy retryPolicy, ErrorMapper errorMapper, int pageSize) {
        this.sportApi = sportApi;
        this.regionId = regionId;
        this.requestPolicy = requestPolicy;
        this.retryPolicy = retryPolicy;
        this.errorMapper = errorMapper;
        this.pageSize = pageSize;
    }

    @Override
    public Observable<SportItem.Event> invoke(String contentId) {
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        return ObservableUtilsKt.retryAndMapErrors(RequestPolicyKt.withPolicy(sportApi.getApi()
                .getEvent(regionId, contentId, pageSize, SportItemType.Companion.allTypesQuery()), requestPolicy),
                retryPolicy, errorMapper);
    }
}
