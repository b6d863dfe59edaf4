/*
 * Retrofit converter factory that hands each request or response body type to a converter built
 * around one shared Gson instance and the TypeAdapter Gson resolves for that type.
 */
package app.retrofit.gson;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * Annotations are not consulted: every type gets a JSON converter, with its adapter resolved
     * through gson.getAdapter for the declared type.
     */
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        Gson gson = this.gson;
        return new GsonRequestBodyConverter(gson, gson.getAdapter(TypeToken.get(type)));
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Gson gson = this.gson;
        return new GsonResponseBodyConverter(gson, gson.getAdapter(TypeToken.get(type)));
    }
}
