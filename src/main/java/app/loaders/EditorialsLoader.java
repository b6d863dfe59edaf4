package app.loaders;

import api.SportApiProvider;

import app.reporting.HttpLogger;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function5;

import app.error.ErrorProcessor;
import app.error.ErrorAdapter;

import ru.syreno.data.model.sport.SportItemsModel;

public final class EditorialsLoader
        implements Function5<String, String, String, Integer, Integer, Observable<SportItemsModel.Editorials>> {
    public final SportApiProvider sportApi;
    public final int regionId;
    public final ErrorProcessor requestPolicy;
    public final ErrorAdapter retryPolicy;
    public final HttpLogger errorMapper;
    public final int pageSize;

    public EditorialsLoader(SportApiProvider sportApi, int regionId, ErrorProcessor requestPolicy,
            ErrorAdapter retryPolicy, HttpLogger errorMapper, int pageSize) {
        this.sportApi = sportApi;
        this.regionId = regionId;
        this.requestPolicy = requestPolicy;
        this.retryPolicy = retryPolicy;
        this.errorMapper = errorMapper;
        this.pageSize = pageSize;
    }
}
