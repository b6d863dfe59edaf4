package app.loaders;

import api.SportApiProvider;

import errors.ErrorMapper;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function5;

import policy.RequestPolicy;
import policy.RetryPolicy;

import app.sport.SportCollection;

public final class SportItemsBatchLoader
        implements Function5<String, String, String, Integer, Integer, Observable<SportCollection>> {
    public final SportApiProvider sportApi;
    public final int regionId;
    public final RequestPolicy requestPolicy;
    public final RetryPolicy retryPolicy;
    public final ErrorMapper errorMapper;
    public final int pageSize;

    public SportItemsBatchLoader(SportApiProvider sportApi, int regionId, RequestPolicy requestPolicy,
            RetryPolicy retryPolicy, ErrorMapper errorMapper, int pageSize) {
        this.sportApi = sportApi;
        this.regionId = regionId;
        this.requestPolicy = requestPolicy;
        this.retryPolicy = retryPolicy;
        this.errorMapper = errorMapper;
        this.pageSize = pageSize;
    }
}
