/*
 * Resolves a URL through the API from getClckApi and emits the result as a String. The fetch call
 * goes through handleApiErrors with requestPolicy and unwrapApiResponse with retryPolicy and
 * errorMapper. ResponseMappers.RESOLVED_URL then maps each unwrapped response to that String.
 */
package app.loaders;

import api.ApiConfigProvider;

import app.reporting.HttpLogger;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import mappers.ResponseMappers;

import app.error.ErrorProcessor;
import app.error.ErrorAdapter;

import ru.syreno.data.utils.ObservableUtilsKt;

import app.util2.ApiUtilsKt;

public final class ResolvedUrlLoader implements Function1<String, Observable<String>> {
    public final ApiConfigProvider urlApi;
    public final ErrorProcessor requestPolicy;
    public final ErrorAdapter retryPolicy;
    public final HttpLogger errorMapper;

    public ResolvedUrlLoader(ApiConfigProvider urlApi, ErrorProcessor requestPolicy, ErrorAdapter retryPolicy,
            HttpLogger errorMapper) {
        this.urlApi = urlApi;
        this.requestPolicy = requestPolicy;
        this.retryPolicy = retryPolicy;
        this.errorMapper = errorMapper;
    }

    @Override
    public Observable<String> invoke(String url) {
        // A null url throws here, before the fetch call is made.
        Intrinsics.checkNotNullParameter(url, "url");
        // The mapping runs on the unwrapped value, not on the raw fetch result.
        return ObservableUtilsKt.unwrapApiResponse(
                ApiUtilsKt.handleApiErrors(urlApi.getClckApi().fetch(url), requestPolicy), retryPolicy,
                errorMapper).map(ResponseMappers.RESOLVED_URL);
    }
}
