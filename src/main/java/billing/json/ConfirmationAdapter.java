/*
 * Parses one JSON value in one of two shapes picked by the kind given at construction. Kind 0
 * reads an object into a phone confirmation with its confirmed flag and tries-left count, and any
 * other kind reads a single string.
 */
package billing.json;

import billing.dto.PhoneConfirmationDto;
import billing.parsing.BaseJsonParser;
import billing.parsing.JsonReader2;

import java.io.IOException;

public final class ConfirmationAdapter extends BaseJsonParser {
    // Selects the response type: 0 phone confirmation, otherwise a plain string.
    public final int kind;

    public ConfirmationAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object parse(JsonReader2 reader) throws IOException {
        switch (this.kind) {
            case 0:
                reader.beginObject();
                Boolean confirmed = null;
                Integer triesLeft = null;
                // Fields may come in any order. Unknown keys are skipped so the reader stays
                // aligned, a missing field leaves its value null, and a repeated key keeps its
                // last value.
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(name, "confirmed")) {
                        confirmed = reader.nextBooleanOrNull();
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(name, "triesLeft")) {
                        triesLeft = reader.nextIntOrNull();
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                return new PhoneConfirmationDto(confirmed, triesLeft);
            default:
                return reader.nextString();
        }
    }
}
