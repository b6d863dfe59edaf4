/*
 * Builds a JsonElement tree from a JsonReader2 by peeking at the next token and reading the
 * matching value, calling itself again for each array element and each object property. Numbers
 * keep their source text in a LazilyParsedNumber, so they are not converted at read time. A token
 * that cannot start a value produces null and is not consumed.
 */
package com.yandex.music.shared.jsonparsing;

import com.google.gson.stream.JsonToken;
import com.google.gson.internal.LazilyParsedNumber;

import java.io.IOException;

import kotlin.NoWhenBranchMatchedException;

import json.JsonArray;
import json.JsonElement;
import json.JsonNull;
import json.JsonObject;
import json.JsonPrimitive;

public final class JsonElementAdapter extends TypeAdapter<JsonElement> {
    @Override // com.yandex.music.shared.jsonparsing.TypeAdapter
    public JsonElement read(JsonReader2 reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case STRING:
                return new JsonPrimitive(reader.nextString());
            case NUMBER:
                // The number's text is read as a string and wrapped without parsing, so a value
                // such as 12345678901234567890 keeps every digit until it is converted to a number
                // type.
                return new JsonPrimitive((Number) new LazilyParsedNumber(reader.nextString()));
            case BOOLEAN:
                return new JsonPrimitive(reader.nextBoolean());
            case NULL: {
                JsonNull jsonNull = new JsonNull();
                reader.nextNull();
                return jsonNull;
            }
            case BEGIN_ARRAY: {
                JsonArray jsonArray = new JsonArray();
                reader.beginArray();
                while (reader.hasNext()) {
                    JsonElement jsonElement = read(reader);
                    // A nested read returns null when it meets a token that cannot start a value,
                    // and the array stores JsonNull.INSTANCE in that slot.
                    if (jsonElement == null) {
                        jsonElement = JsonNull.INSTANCE;
                    }
                    jsonArray.elements.add(jsonElement);
                }
                reader.endArray();
                return jsonArray;
            }
            case BEGIN_OBJECT: {
                JsonObject jsonObject = new JsonObject();
                reader.beginObject();
                while (reader.hasNext()) {
                    // The name is read before the recursive call, because the value token comes
                    // only after it in the stream.
                    jsonObject.add(reader.nextName(), read(reader));
                }
                reader.endObject();
                return jsonObject;
            }
            // Closing tokens, names and the end of the document return null without consuming
            // anything, and the caller decides what to do with that.
            case END_DOCUMENT:
                return null;
            case NAME:
                return null;
            case END_OBJECT:
                return null;
            case END_ARRAY:
                return null;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
