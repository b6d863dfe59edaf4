/*
 * Response adapter whose result is the next JSON value read as a string, after rejecting a null
 * reader.
 */
package app.radio.api;

import com.yandex.music.shared.jsonparsing.JsonReader2;

import java.io.IOException;

import app.json.JsonResponseAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class StringJsonAdapter extends JsonResponseAdapter {

   @Override
   public Object readResult(final JsonReader2 reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      return reader.nextString();
   }
}
