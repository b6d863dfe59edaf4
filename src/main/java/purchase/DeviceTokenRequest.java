/*
 * Supplies the deleteDevice endpoint to AuthorizedRequest, whose invoke adds the null checks,
 * handleApiErrors and the mapping to Unit.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorProcessor;
import okhttp3.ResponseBody;
import retrofit2.Response;

public final class DeviceTokenRequest extends AuthorizedRequest {

    public DeviceTokenRequest(
            RetrofitProvider repository,
            int pageSize,
            ErrorProcessor scheduler) {
        super(repository, pageSize, scheduler);
    }

    @Override
    public io.reactivex.Observable<Response<ResponseBody>> request(String token, String deviceId) {
        // Token and device id are sent exactly as given, with no prefix added.
        return repository.getApiService().deleteDevice(pageSize, token, deviceId);
    }
}
