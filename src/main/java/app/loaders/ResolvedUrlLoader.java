package app.loaders;

import api.UrlApiProvider;

import errors.ErrorMapper;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import mappers.ResponseMappers;

import policy.RequestPolicy;
import policy.RetryPolicy;

import ru.syreno.data.utils.ObservableUtilsKt;

import rx.RequestPolicyKt;

public final class ResolvedUrlLoader implements Function1<String, Observable<String>> {
    public final UrlApiProvider urlApi;
    public final RequestPolicy requestPolicy;
    public final RetryPolicy retryPolicy;
    public final ErrorMapper errorMapper;

    public ResolvedUrlLoader(UrlApiProvider urlApi, RequestPolicy requestPolicy, RetryPolicy retryPolicy,
            ErrorMapper errorMapper) {
        this.urlApi = urlApi;
        this.requestPolicy = requestPolicy;
        this.retryPolicy = retryPolicy;
        this.errorMapper = errorMapper;
    }

    @Override
    public Observable<String> invoke(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return ObservableUtilsKt.retryAndMapErrors(
                RequestPolicyKt.withPolicy(urlApi.getApi().resolveUrl(url), requestPolicy), retryPolicy,
                errorMapper).n(ResponseMappers.RESOLVED_URL);
    }
}
