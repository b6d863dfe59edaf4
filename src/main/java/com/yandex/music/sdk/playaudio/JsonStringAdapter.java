/*
 * Response adapter whose result is the current JSON value, read as a string through nextString;
 * IOException from the reader propagates.
 */
package com.yandex.music.sdk.playaudio;

import com.yandex.music.shared.jsonparsing.JsonReader2;

import app.json.JsonResponseAdapter;

import java.io.IOException;

public final class JsonStringAdapter extends JsonResponseAdapter {
   @Override
   public Object readResult(JsonReader2 reader) throws IOException {
      return reader.nextString();
   }
}
