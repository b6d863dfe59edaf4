package app.di5;

import java.util.Objects;

import api.HttpClientProvider;
import app.adapter.RxCallAdapterFactory;
import app.android.res.EnumConverterFactory;
import app.error.ErrorAdapter;
import app.retrofit.gson.GsonConverterFactory;

import com.google.gson.Gson;

import retrofit2.Retrofit;

public final class RetrofitFactory {
    public final Retrofit createRetrofit(String baseUrl, HttpClientProvider provider, Gson gson, ErrorAdapter errorAdapter) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit throws IllegalArgumentException here if the base URL's path does not end in
        // '/'. The setting app.backend.url, where set, stands for every host.
        builder.baseUrl(System.getProperty("app.backend.url", baseUrl));
        builder.client(provider.getHttpClient());
        builder.addCallAdapterFactory(new RxCallAdapterFactory(errorAdapter, null));
        Objects.requireNonNull(gson, "gson == null");
        // Converter factories are tried in the order they are added. The one built from gson gets
        // first chance, before EnumConverterFactory.
        builder.addConverterFactory(new GsonConverterFactory(gson));
        builder.addConverterFactory(EnumConverterFactory.INSTANCE);
        return builder.build();
    }
}
