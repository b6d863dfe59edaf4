/*
 * Supplies Retrofit with converters kept in three maps keyed by exact Type, which the chained add
 * methods fill before the factory reaches Retrofit. Request and string lookups use the declared
 * type directly, while response lookups answer only for ApiResponse<X> and key on X. A null return
 * tells Retrofit this factory does not handle the type, so Retrofit moves on to any other factory
 * it has.
 */
package app.json2;

import network.ApiResponse;

import kotlin.Unit;

import com.yandex.music.shared.jsonparsing.TypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;

import app.json.ResultJsonAdapter;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public final class JsonConverterFactory extends retrofit2.Converter.Factory {
    public final HashMap<Type, retrofit2.Converter<?, RequestBody>> requestConverters = new HashMap<>();
    public final HashMap<Type, retrofit2.Converter<ResponseBody, ApiResponse<?>>> responseConverters = new HashMap<>();
    public final HashMap<Type, retrofit2.Converter<?, String>> stringConverters = new HashMap<>();

    public JsonConverterFactory() {
        // Registered up front so the result of responses typed Unit is skipped rather than parsed.
        this.responseConverters.put(Unit.class, new JsonResponseConverter<>(SkipValueConverter.INSTANCE));
    }

    @Override
    public retrofit2.Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return this.requestConverters.get(type);
    }

    @Override
    public retrofit2.Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
            Retrofit retrofit) {
        // A raw ApiResponse or any non-parameterized type falls through to null. For
        // ApiResponse<Unit> the key is Unit.class, so the constructor's skip converter serves it.
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            if (Intrinsics.areEqual(parameterizedType.getRawType(), ApiResponse.class)) {
                return this.responseConverters.get(parameterizedType.getActualTypeArguments()[0]);
            }
        }
        return null;
    }

    @Override
    public retrofit2.Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return this.stringConverters.get(type);
    }

    /**
     * Wraps the adapter in ResultJsonAdapter before building the response converter. Registering a
     * type again replaces its earlier converter in the HashMap, and that includes the Unit
     * converter put in by the constructor.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final JsonConverterFactory addParser(Type type, TypeAdapter<?> typeParser) {
        this.responseConverters.put(type,
                new JsonResponseConverter<>(new ResultJsonAdapter((TypeAdapter) typeParser)));
        return this;
    }

    public final JsonConverterFactory addRequestConverter(Type type, retrofit2.Converter requestConverter) {
        this.requestConverters.put(type, requestConverter);
        return this;
    }

    public final JsonConverterFactory addResponseConverter(Type type, TypeAdapter responseAdapter) {
        this.responseConverters.put(type, new JsonResponseConverter<>(responseAdapter));
        return this;
    }
}
