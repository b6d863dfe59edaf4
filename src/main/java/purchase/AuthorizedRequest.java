package purchase;

import api.RetrofitProvider;
import app.error.ErrorProcessor;
import app.util2.ApiErrorsKt;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Subclasses supply only the endpoint in request. invoke adds the argument checks, handleApiErrors
 * and the mapping of the response to Unit.
 */
public abstract class AuthorizedRequest implements ContentPurchaser {

    public final RetrofitProvider repository;

    public final int pageSize;

    public final ErrorProcessor scheduler;

    public AuthorizedRequest(RetrofitProvider repository, int pageSize, ErrorProcessor scheduler) {
       this.repository = repository;
       this.pageSize = pageSize;
       this.scheduler = scheduler;
    }

    @Override
    public io.reactivex.Observable<kotlin.Unit> invoke(String token, String deviceId) {
        // Both arguments pass through Intrinsics.checkNotNullParameter before request is called.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(token, "token");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        return ApiErrorsKt.handleApiErrors(this.request(token, deviceId), scheduler)
                .map(it -> kotlin.Unit.INSTANCE);
    }

    public abstract io.reactivex.Observable<Response<ResponseBody>> request(String token, String deviceId);
}
