package purchase;

import api.RetrofitProvider;
import app.error.ErrorProcessor;
import okhttp3.ResponseBody;
import retrofit2.p_2;

public final class DeviceTokenRequest extends AuthorizedRequest {

    public DeviceTokenRequest(
            RetrofitProvider repository,
            int pageSize,
            ErrorProcessor scheduler) {
        super(repository, pageSize, scheduler);
    }

    /**
     * Unlike in OAuthRequestLoader, the token goes to deleteDevice exactly as received, with no
     * prefix check.
     */
    @Override
    public fk.j_2<p_2<ResponseBody>> request(String token, String deviceId) {
        return repository.getApiService().deleteDevice(pageSize, token, deviceId);
    }
}
