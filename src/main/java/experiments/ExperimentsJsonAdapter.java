/*
 * Parses a JSON object whose keys are experiment names and whose values are objects holding a
 * group string and a value object, producing an ExperimentsResponse. The outer loop reads each
 * experiment name. The inner loop walks that experiment's fields and builds an ExperimentEntry
 * only once the inner object is closed and a group was found. Unknown fields are skipped, and a
 * value that is not a JSON object leaves the entry's data null.
 */
package experiments;

import com.yandex.music.shared.jsonparsing.JsonReader2;
import com.yandex.music.shared.jsonparsing.TypeAdapter;
import app.experiments3.ExperimentDataHolder;
import json.JsonElement;
import json.JsonObject;
import app.music.util.MusicHelpers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ExperimentsJsonAdapter extends TypeAdapter<ExperimentsResponse> {
    public static final ExperimentsJsonAdapter INSTANCE = new ExperimentsJsonAdapter();

    @Override
    public ExperimentsResponse read(JsonReader2 reader) throws IOException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
        // A false result means the input is not an object, and read then returns null instead of
        // an empty response.
        if (reader.beginObject()) {
            Map<String, ExperimentEntry> result = new HashMap<>();
            while (reader.hasNext()) {
                String str = reader.nextName();
                // Reset for each key so that a dropped entry never reuses the previous key's
                // result.
                ExperimentEntry experimentEntry = null;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
                if (reader.beginObject()) {
                    String group = null;
                    ExperimentDataHolder exData = null;
                    while (true) {
                        if (reader.hasNext()) {
                            String field = reader.nextName();
                            if (kotlin.jvm.internal.Intrinsics.areEqual(field, "value")) {
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
                                JsonElement parseTrack = MusicHelpers.parseTrackResult(reader);
                                // Cleared before parsing, so when "value" appears twice the last
                                // occurrence wins, and a non-object value replaces an earlier
                                // object with null.
                                exData = null;
                                if(parseTrack instanceof JsonObject)
                                    exData = new ExperimentDataHolder((JsonObject) parseTrack);
                            } else {
                                if (kotlin.jvm.internal.Intrinsics.areEqual(field, "group")) {
                                    group = reader.nextString();
                                    if (group == null) {
                                        break;
                                    }
                                } else {
                                    // Any other field is consumed whole, so the following
                                    // nextName() lands on the next key.
                                    reader.skipValue();
                                }
                            }
                        } else {
                            // Closing the inner object before building the entry leaves the reader
                            // positioned at the next experiment name.
                            reader.endObject();
                            if (group == null) {
                                break;
                            }
                            // exData is still null here when "value" was absent or was not a JSON
                            // object.
                            experimentEntry = new ExperimentEntry(group, exData);
                            break;
                        }
                    }
                }
                // entries without a group are skipped
                if (experimentEntry == null) {
                    continue;
                }
                // HashMap.put overwrites, so a repeated experiment name keeps only its last valid
                // entry.
                result.put(str, experimentEntry);
            }
            // Closes the outer object once every experiment name has been consumed.
            reader.endObject();
            return new ExperimentsResponse(result);
        }
        return null;
    }
}
