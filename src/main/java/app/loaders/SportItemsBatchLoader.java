package app.loaders;

import api.SportApiProvider;

import app.reporting.HttpLogger;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function5;

import app.error.ErrorProcessor;
import app.error.ErrorAdapter;

import app.sport.SportCollection;

public final class SportItemsBatchLoader
        implements Function5<String, String, String, Integer, Integer, Observable<SportCollection>> {
    public final SportApiProvider sportApi;
    public final int regionId;
    public final ErrorProcessor requestPolicy;
    public final ErrorAdapter retryPolicy;
    public final HttpLogger errorMapper;
    public final int pageSize;

    public SportItemsBatchLoader(SportApiProvider sportApi, int regionId, ErrorProcessor requestPolicy,
            ErrorAdapter retryPolicy, HttpLogger errorMapper, int pageSize) {
        this.sportApi = sportApi;
        this.regionId = regionId;
        this.requestPolicy = requestPolicy;
        this.retryPolicy = retryPolicy;
        this.errorMapper = errorMapper;
        this.pageSize = pageSize;
    }
}
