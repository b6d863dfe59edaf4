package com.yandex.music.sdk.playaudio;

import com.yandex.music.shared.jsonparsing.JsonReader;

import app.json.JsonResponseAdapter;

import java.io.IOException;

public final class JsonStringAdapter extends JsonResponseAdapter {
   @Override
   public Object readResult(JsonReader reader) throws IOException {
      return reader.nextString();
   }
}
