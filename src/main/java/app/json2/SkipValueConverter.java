package app.json2;

import com.yandex.music.shared.jsonparsing.JsonReader2;

import java.io.IOException;

import app.json.JsonResponseAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class SkipValueConverter extends JsonResponseAdapter {
    /**
     * Holds no state, so one INSTANCE is shared.
     */
    public static final SkipValueConverter INSTANCE = new SkipValueConverter();

    // Skips the result value without parsing it.
    @Override
    public Object readResult(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.skipValue();
        // Always returns kotlin.Unit.INSTANCE, whatever the JSON value held.
        return kotlin.Unit.INSTANCE;
    }
}
