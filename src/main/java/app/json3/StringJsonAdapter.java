/*
 * Reads the current JSON value as a string through the reader's nextString and returns it, after
 * requiring a non-null reader.
 */
package app.json3;

import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class StringJsonAdapter extends TypeAdapter {

  @Override
  public Object read(JsonReader2 reader) throws IOException {
    Intrinsics.checkNotNullParameter(reader, "reader");
    return reader.nextString();
  }
}
