/*
 * Declares access to a Retrofit instance and a BackendApi service.
 */
package api;

import retrofit2.Retrofit;

public interface RetrofitProvider {
    Retrofit getRetrofit();
    BackendApi getApiService();
}
