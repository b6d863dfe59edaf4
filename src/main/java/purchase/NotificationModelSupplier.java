/*
 * invoke sends getNextNotification with apiVer, platform and appVersion. It maps each raw Response
 * through toModel rather than through handleApiErrors and unwrapApiResponse, so status handling
 * happens in toModel.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.functions.Function0;
import io.reactivex.Observable;
import retrofit2.Response;
import ru.syreno.data.model.notification.NotificationModel;

/**
 * Loads the next notification for the user. An unsuccessful response becomes the error that
 * errorMapper builds from it; a successful one with no body becomes NotificationModel.DEFAULT.
 */
public final class NotificationModelSupplier implements Function0<Observable<NotificationModel>> {
    public final RetrofitProvider apiProvider;
    public final int apiVer;
    public final ErrorProcessor apiProcessor;
    public final ErrorAdapter errorMapper;
    public final String platform;
    public final String appVersion;

    public NotificationModelSupplier(RetrofitProvider apiProvider, int apiVer, ErrorProcessor apiProcessor,
                                     ErrorAdapter errorMapper, String platform, String appVersion) {
        this.apiProvider = apiProvider;
        this.apiVer = apiVer;
        this.apiProcessor = apiProcessor;
        this.errorMapper = errorMapper;
        this.platform = platform;
        this.appVersion = appVersion;
    }

    @Override
    public Observable<NotificationModel> invoke() {
        return apiProvider.getApiService().getNextNotification(apiVer, platform, appVersion).map(this::toModel);
    }

    private NotificationModel toModel(Response<NotificationModel> response) throws Exception {
        if (!response.isSuccessful()) {
            Throwable error = errorMapper.fromResponse(response);
            // fromResponse returns a Throwable. An Exception is rethrown as is, while any other
            // Throwable is wrapped in a RuntimeException because toModel only declares Exception.
            // In both cases the stream then fails with that error.
            throw error instanceof Exception ? (Exception) error : new RuntimeException(error);
        }
        NotificationModel body = response.body();
        // An empty success, such as a 204 with no body, gives DEFAULT instead of null, since an
        // RxJava 2 map may not return null.
        return body != null ? body : NotificationModel.Companion.getDEFAULT();
    }
}
