/*
 * Sends the hideContinueWatching call for one content id and reports the outcome as an Observable
 * of kotlin.Unit. The request carries apiVersion, the content id and a timestamp taken from
 * deviceIdProvider, and its stream then passes through handleApiErrors, unwrapApiResponse, a map
 * to Unit and an onErrorReturn stage.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.functions2.DataMapper;
import app.functions2.ResponseMapper;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import ru.syreno.data.utils.ObservableUtilsKt;
import subscription.ValueHolder;

public final class ContentStatusRequest implements kotlin.jvm.functions.Function1<String, io.reactivex.Observable<kotlin.Unit>> {
    public final RetrofitProvider apiProvider;
    public final ErrorAdapter errorAdapter;
    public final ErrorProcessor apiProcessor;
    public final int apiVersion;
    public final HttpLogger networkErrorReporter;
    /**
     * Only its timestamp is used here, and only as an argument of the request.
     */
    public final ValueHolder deviceIdProvider;

    public ContentStatusRequest(RetrofitProvider provider, int apiVersion, ErrorProcessor errorProcessor, ErrorAdapter errorAdapter, HttpLogger httpLogger, ValueHolder holder) {
        this.apiProvider = provider;
        this.apiVersion = apiVersion;
        this.apiProcessor = errorProcessor;
        this.errorAdapter = errorAdapter;
        this.networkErrorReporter = httpLogger;
        this.deviceIdProvider = holder;
    }

    /**
     * Subscribers get a Unit item on success. If an error reaches onErrorReturn, they get whatever
     * IGNORE_NO_CONTENT returns for that error, and onErrorReturn then completes the stream.
     */
    @Override
    public io.reactivex.Observable<kotlin.Unit> invoke(String contentId) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentId, "contentId");
        // getTimestamp is read once, while invoke builds the request, and is not read again when
        // the stream is subscribed.
        io.reactivex.Observable request = ApiErrorsKt.handleApiErrors(this.apiProvider.getApiService().hideContinueWatching(this.apiVersion, contentId, this.deviceIdProvider.getTimestamp()), this.apiProcessor);
        // DataMapper.RESPONSE_BODY_TO_UNIT is applied before ResponseMapper.IGNORE_NO_CONTENT, and both come
        // after handleErrors. Reordering them changes what each mapper receives.
        return ObservableUtilsKt.unwrapApiResponse(request, this.errorAdapter, this.networkErrorReporter).map(DataMapper.RESPONSE_BODY_TO_UNIT).onErrorReturn(ResponseMapper.IGNORE_NO_CONTENT);
    }
}
