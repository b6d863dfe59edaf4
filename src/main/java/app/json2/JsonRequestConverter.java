/*
 * Turns a request value into a JSON body. The wrapped JsonConverter2 converts the value,
 * String.valueOf makes text of the result, and the text is sent with the application/json media
 * type. A null value is rejected by the not-null check before any conversion.
 */
package app.json2;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class JsonRequestConverter implements retrofit2.Converter {
    public final JsonConverter2 converter;

    public JsonRequestConverter(JsonConverter2 jsonConverter) {
        this.converter = jsonConverter;
    }

    @Override
    public final Object convert(Object obj) throws IOException {
        retrofit2.Converter jsonConverter = this.converter;
        Intrinsics.checkNotNullParameter(jsonConverter, "this$0");
        Intrinsics.checkNotNullParameter(obj, "value");
        return RequestBody.create(MediaType.parse("application/json"), String.valueOf(jsonConverter.convert(obj)));
    }
}
