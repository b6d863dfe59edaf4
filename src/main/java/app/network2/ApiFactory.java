/*
 * Builds the PurchaseApi client for the backend once, in the constructor. It wires an OkHttp
 * client whose application interceptor reports failures to the ErrorListener and whose network
 * interceptors first add headers and then log the final request and response. It then picks the
 * base URL and lets the debug config adjust the Retrofit builder before the service interface is
 * created. The config may be null, which leaves the production defaults in place.
 */
package app.network2;

import app.config2.DebugNetworkConfig;
import app.config2.EndPoint;
import app.config2.ErrorListener;
import app.config2.UrlProvider;

import app.retrofit.gson.GsonConverterFactory;

import app.utils.SecurityUtilsKt;

import com.google.gson.Gson;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class ApiFactory {

    public final PurchaseApi api;

    public ApiFactory(DebugNetworkConfig config,
                      UrlProvider urlProvider,
                      String appStore,
                      String userAgent,
                      ErrorListener errorListener) {

        HeadersInterceptor headersInterceptor = new HeadersInterceptor(config, urlProvider, appStore, userAgent);

        // A cached thread pool grows as needed, while the dispatcher caps concurrency at 32
        // requests overall and 8 per host and queues the rest.
        Dispatcher dispatcher = new Dispatcher(Executors.newCachedThreadPool());
        dispatcher.setMaxRequests(32);
        dispatcher.setMaxRequestsPerHost(8);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        // Keeps the OAuth token out of the logs
        loggingInterceptor.redactHeader("Authorization");

        // Network interceptors run in the order they are added, so the logger sees the headers set
        // by HeadersInterceptor, with Authorization redacted.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .protocols(SecurityUtilsKt.listOf(new Protocol[]{Protocol.HTTP_1_1, Protocol.HTTP_2}))
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .dispatcher(dispatcher)
                .addInterceptor(new ErrorLoggingInterceptor(errorListener))
                .addNetworkInterceptor(headersInterceptor)
                .addNetworkInterceptor(loggingInterceptor);

        EndPoint endPoint = config == null ? null : config.endPoint;

        if(endPoint == null) {
            endPoint = EndPoint.PRODUCTION;
        }

        OkHttpClient okHttpClient = clientBuilder.build();

        Retrofit.Builder builder = new Retrofit.Builder();

        Gson gson = new Gson();
        GsonConverterFactory converterFactory = new GsonConverterFactory(gson);
        builder.addConverterFactory(converterFactory);

        RxJava2CallAdapterFactory adapterFactory = RxJava2CallAdapterFactory.createAsync();
        builder.addCallAdapterFactory(adapterFactory);

        // A JVM system property named app.backend.url, when set, takes precedence over the
        // endpoint's URL.
        builder.baseUrl(System.getProperty("app.backend.url", endPoint.url));
        builder.client(okHttpClient);

        // This runs after the base URL and client are set, so the overrider can replace either one
        // before build.
        if(config != null) {
            if(config.backendOverrider != null) {
                config.backendOverrider.invoke(builder);
            }
        }

        Retrofit retrofit = builder.build();
        api = retrofit.create(PurchaseApi.class);
    }

}
