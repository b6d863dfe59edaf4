/*
 * Sends a deleteSubprofile call for the given id under the stored profile and yields the response
 * body. The request is wrapped first by handleApiErrors with retryPolicy and then by
 * unwrapApiResponse, the same order the other request classes use.
 */
package purchase;

import okhttp3.ResponseBody;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import ru.syreno.data.utils.ObservableUtilsKt;

public final class ResponseByIdRequest implements kotlin.jvm.functions.Function1 {
    public final RetrofitProvider apiProvider;
    public final int profileId;
    public final ErrorProcessor retryPolicy;
    public final ErrorAdapter workerScheduler;
    public final HttpLogger resultHandler;

    public ResponseByIdRequest(RetrofitProvider apiProvider, int profileId, ErrorProcessor retryPolicy, ErrorAdapter workerScheduler, HttpLogger resultHandler) {
        this.apiProvider = apiProvider;
        this.profileId = profileId;
        this.retryPolicy = retryPolicy;
        this.workerScheduler = workerScheduler;
        this.resultHandler = resultHandler;
    }

    public io.reactivex.Observable<ResponseBody> fetchResponse(long id) {
        io.reactivex.Observable observableHandled = ApiErrorsKt.handleApiErrors(
                this.apiProvider.getApiService().deleteSubprofile(this.profileId, id),
                this.retryPolicy);

        io.reactivex.Observable<ResponseBody> block = ObservableUtilsKt.unwrapApiResponse(
                observableHandled,
                this.workerScheduler,
                this.resultHandler);
        return block;
    }

    @Override
    public Object invoke(Object o) {
        // Any Number is converted with longValue, so an Integer 5 becomes 5L. A null or non-Number
        // argument throws.
        return fetchResponse(((Number) o).longValue());
    }
}
