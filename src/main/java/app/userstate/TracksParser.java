/*
 * Reads a library object and collects the id of every track entry into LibraryDto.tracks, skipping
 * other fields. The tracks array is read inline: each element is read as an object, its id is
 * kept, and all other element fields are skipped.
 */
package app.userstate;

import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;
import dto2.LibraryDto;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;

public final class TracksParser extends TypeAdapter<LibraryDto> {
    @Override
    public LibraryDto read(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        if (!reader.beginObject()) {
            return null;
        }

        LibraryDto libraryDto = new LibraryDto();

        while (reader.hasNext()) {
            String field = reader.nextName();
            if (Intrinsics.areEqual(field, "tracks")) {
                Intrinsics.checkNotNullParameter(reader, "reader");
                // Stays null when beginArray returns false, so tracks ends up null rather than
                // empty for a non-array value; an empty array gives an empty list.
                ArrayList<String> arrayList = null;
                if (reader.beginArray()) {
                    arrayList = new ArrayList<>();
                    while (reader.hasNext()) {
                        Intrinsics.checkNotNullParameter(reader, "reader");
                        String value = null;
                        if (reader.beginObject()) {
                            while (reader.hasNext()) {
                                String objectField = reader.nextName();
                                if (Intrinsics.areEqual(objectField, "id")) {
                                    value = reader.nextString();
                                } else {
                                    reader.skipValue();
                                }
                            }
                            reader.endObject();
                        }

                        // Entries without an id, or that are not objects, are dropped, so the list
                        // can be shorter than the array; for example, three entries with one
                        // lacking id give two ids.
                        if (value == null) {
                            // do nothing
                        } else {
                            arrayList.add(value);
                        }
                    }
                    reader.endArray();
                }
                // A repeated tracks field replaces the earlier list.
                libraryDto.tracks = arrayList;
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return libraryDto;
    }
}
