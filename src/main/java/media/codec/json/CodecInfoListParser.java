/*
 * Reads a JSON array of codec objects and wraps the resulting list in a MisaLixInfoResponse.
 * readResult gives the reader to a ListAdapter2 built around CodecInfoParser, which reads one
 * object and keeps three keys: codec, bitrateInKbps and downloadInfoUrl. Every other key is
 * skipped, and a key absent from an object leaves its MisaLixInfo field null.
 */
package media.codec.json;

import com.yandex.music.sdk.mediadata.codec.Codec;
import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.ListAdapter2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;

import java.io.IOException;

import app.catalog.model.MisaLixInfoResponse;
import app.misalix.MisaLixInfo;
import app.json.JsonResponseAdapter;

import kotlin.text.StringsKt;

/**
 * Parses a JSON array of codec entries into a MisaLixInfoResponse, one MisaLixInfo per
 * element.
 */
public final class CodecInfoListParser extends JsonResponseAdapter {
    @Override
    public Object readResult(JsonReader2 reader) throws IOException {
        CodecInfoParser childParser = new CodecInfoParser();
        ListAdapter2 listAdapter = new ListAdapter2(childParser, null);
        return new MisaLixInfoResponse(listAdapter.read(reader));
    }

    public static final class CodecInfoParser extends TypeAdapter {
        @Override
        public Object read(JsonReader2 reader) throws IOException {
            // When reader.beginObject() is false, no object is read and this entry is null.
            if (!reader.beginObject()) {
                return null;
            }
            String str = null;
            Integer num = null;
            Codec codec = null;
            while (reader.hasNext()) {
                String str2 = reader.nextName();
                // Each key is matched by hashCode first and then confirmed with equals, so a
                // different key with a colliding hash still falls through to skipValue instead of
                // being read as a field.
                int hashCode = str2.hashCode();
                if (hashCode != -1954469831) {
                    if (hashCode != 94834710) {
                        if (hashCode != 1474947628 || !str2.equals("bitrateInKbps")) {
                            reader.skipValue();
                        } else {
                            num = reader.nextInt();
                        }
                    } else if (str2.equals("codec")) {
                        String nextString = reader.nextString();
                        Codec[] values = Codec.values();
                        int length = values.length;
                        int i = 0;
                        // unrecognised codec names map to UNKNOWN
                        while (true) {
                            if (i < length) {
                                Codec codec2 = values[i];
                                i++;
                                // Names are compared without regard to case against each
                                // constant's getValue(), and the first match in enum order wins;
                                // for example, "Foo" selects a constant whose getValue() is "foo".
                                if (StringsKt.equals(codec2.getValue(), nextString, true)) {
                                    codec = codec2;
                                    break;
                                }
                            } else {
                                codec = Codec.UNKNOWN;
                                break;
                            }
                        }
                    } else {
                        reader.skipValue();
                    }
                } else if (!str2.equals("downloadInfoUrl")) {
                    reader.skipValue();
                } else {
                    str = reader.nextString();
                }
            }
            // endObject closes this element before the result is built, which leaves the reader at
            // the next array element.
            reader.endObject();
            // Absent keys stay null. A codec key that is present always yields a constant, UNKNOWN
            // if no name matched.
            return new MisaLixInfo(codec, num, str);
        }
    }
}
