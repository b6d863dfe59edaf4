/*
 * Completes the response envelope by handing the reader to valueAdapter when the "result" value is
 * reached.
 */
package app.json;

import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class ResultJsonAdapter extends JsonResponseAdapter<Object> {

    public final TypeAdapter<Object> valueAdapter;

    public ResultJsonAdapter(TypeAdapter<Object> typeAdapter) {
        this.valueAdapter = typeAdapter;
    }

    @Override // app.json.JsonResponseAdapter
    public Object readResult(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // Whatever valueAdapter returns, null included, becomes the response's result.
        return this.valueAdapter.read(reader);
    }

}
