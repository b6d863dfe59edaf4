/*
 * Parses a response body with the given TypeAdapter, which reads straight from the body's byte
 * stream.
 */
package app.json2;

import com.yandex.music.shared.jsonparsing.ParseException;
import com.yandex.music.shared.jsonparsing.TypeAdapter;

import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

public final class JsonResponseConverter<T> implements retrofit2.Converter {
    public final TypeAdapter<T> parser;

    @SuppressWarnings("unchecked")
    public JsonResponseConverter(TypeAdapter<? extends T> adapter) {
        this.parser = (TypeAdapter<T>) adapter;
    }

    @Override
    public Object convert(Object obj) throws ParseException {
        T t;
        ResponseBody body = (ResponseBody) obj;
        Intrinsics.checkNotNullParameter(body, "body");
        InputStream inputStream = null;
        try {
            try {
                inputStream = body.byteStream();
                t = (T) this.parser.fromStream(inputStream);
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    body.close();
                } catch (IOException unused) {
                }
            }
        } catch (IOException e) {
            throw new ParseException(null, e);
        }
        return t;
    }
}
