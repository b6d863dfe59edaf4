/*
 * Reads one JSON object into a LinkDto, copying the string values of title, href, socialNetwork
 * and type and skipping any other key. When beginObject returns false no object is read and null
 * comes back, so callers must handle a null link.
 */
package parsing;

import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;
import kotlin.jvm.internal.Intrinsics;
import app.dto.LinkDto;

import java.io.IOException;

/**
 * Reads a link object with the fields href, type, title and socialNetwork.
 */
public final class LinkDtoReader
        extends TypeAdapter {

    @Override
    public Object read(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        LinkDto link = null;
        if (reader.beginObject()) {
            // The fields set below overwrite what the constructor gives; a key repeated in the
            // JSON keeps its last value.
            link = new LinkDto(null, null, null, null, 15);
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "title":
                        link.title = reader.nextString();
                        break;
                    case "href":
                        // The JSON key href fills the url field.
                        link.url = reader.nextString();
                        break;
                    case "socialNetwork":
                        link.socialNetwork = reader.nextString();
                        break;
                    case "type":
                        link.type = reader.nextString();
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
        }
        return link;
    }
}
