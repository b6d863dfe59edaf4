package app.json;

import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;
import compare.g_2;

import java.io.IOException;

/**
 * Reads the "result" member with the supplied valueAdapter; error and invocationInfo are parsed by
 * JsonResponseAdapter.read.
 */
public final class ResultJsonAdapter extends JsonResponseAdapter<Object> {

    public final TypeAdapter<Object> valueAdapter;

    public ResultJsonAdapter(TypeAdapter<Object> typeAdapter) {
        this.valueAdapter = typeAdapter;
    }

    @Override // app.json.JsonResponseAdapter
    public Object readResult(JsonReader2 reader) throws IOException {
        g_2.f(reader, "reader");
        return this.valueAdapter.read(reader);
    }

}
