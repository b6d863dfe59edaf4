package app.loaders;

import api.SportApiProvider;

import errors.ErrorMapper;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function5;

import policy.RequestPolicy;
import policy.RetryPolicy;

import ru.syreno.data.model.sport.SportItemsModel;

public final class EditorialsLoader
        implements Function5<String, String, String, Integer, Integer, Observable<SportItemsModel.Editorials>> {
    public final SportApiProvider sportApi;
    public final int regionId;
    public final RequestPolicy requestPolicy;
    public final RetryPolicy retryPolicy;
    public final ErrorMapper errorMapper;
    public final int pageSize;

    public EditorialsLoader(SportApiProvider sportApi, int regionId, RequestPolicy requestPolicy,
            RetryPolicy retryPolicy, ErrorMapper errorMapper, int pageSize) {
        this.sportApi = sportApi;
        this.regionId = regionId;
        this.requestPolicy = requestPolicy;
        this.retryPolicy = retryPolicy;
        this.errorMapper = errorMapper;
        this.pageSize = pageSize;
    }
}
