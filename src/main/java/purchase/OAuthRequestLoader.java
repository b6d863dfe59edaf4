/*
 * Supplies the deleteDeviceBinding endpoint to AuthorizedRequest and adjusts the token before it
 * is sent.
 */
package purchase;

import api.RetrofitProvider;
import app.error.ErrorProcessor;
import okhttp3.ResponseBody;
import retrofit2.Response;
import showcase.ShowcaseIdBuilder;

public final class OAuthRequestLoader extends AuthorizedRequest {

    public OAuthRequestLoader(
            RetrofitProvider repository,
            int pageSize,
            ErrorProcessor scheduler) {
        super(repository, pageSize, scheduler);
    }

    @Override
    public io.reactivex.Observable<Response<ResponseBody>> request(String token, String deviceId) {
        // When mn.j_2.y returns false for the token and "OAuth ", the token is replaced by
        // ShowcaseIdBuilder.build("OAuth ", token); otherwise it is sent unchanged.
        return repository.getApiService()
                .deleteDeviceBinding(
                        pageSize,
                        !mn.j_2.y(token, "OAuth ", false, 2) ? ShowcaseIdBuilder.build("OAuth ", token) : token,
                        deviceId
                );
    }
}
