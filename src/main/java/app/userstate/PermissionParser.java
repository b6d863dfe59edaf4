/*
 * Reads a permissions object into PermissionsDto. The values and default fields become string
 * lists through ListAdapter2 with StringJsonAdapter, until is stored as a raw string, and every
 * other field is skipped.
 */
package app.userstate;

import app.json3.StringJsonAdapter;
import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.ListAdapter2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;
import dto2.PermissionsDto;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.List;

public final class PermissionParser extends TypeAdapter<PermissionsDto> {
    @Override
    public PermissionsDto read(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        if (!reader.beginObject()) {
            return null;
        }

        PermissionsDto permissions = new PermissionsDto();
        while (reader.hasNext()) {
            String field = reader.nextName();
            // Each hash constant is tested together with equals on the name, so a name that only
            // shares a hash falls through to skipValue below. A field absent from the input leaves
            // its DTO member at its default.
            int hashCode = field.hashCode();
            if (hashCode != -823812830) {
                if (hashCode != 111443806) {
                    if (hashCode == 1544803905 && field.equals("default")) {
                        TypeAdapter<String> adapter = new StringJsonAdapter();
                        List<String> list = new ListAdapter2<>(adapter, null).read(reader);
                        permissions.defaultValue = list;
                        continue;
                    }
                } else if (field.equals("until")) {
                    permissions.until = reader.nextString();
                    continue;
                }
            } else if (field.equals("values")) {
                TypeAdapter<String> adapter = new StringJsonAdapter();
                List<String> list = new ListAdapter2<>(adapter, null).read(reader);
                permissions.values = list;
                continue;
            }
            // Reached for unknown names; skipping the value leaves the reader at the next name.
            reader.skipValue();
        }
        reader.endObject();
        return permissions;
    }
}
