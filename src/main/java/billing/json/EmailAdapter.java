package billing.json;

import billing.dto.AccountEmailDto;
import billing.parsing.BaseJsonParser;
import billing.parsing.JsonReader2;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class EmailAdapter extends BaseJsonParser {
    /**
     * Parse json response to {@link AccountEmailDto}
     *
     * @param json the json reader
     * @return the dto
     * @throws IOException the io exception
     */
    @Override
    public Object read(JsonReader2 json) throws IOException {
        json.beginObject();
        String email = null;

        // Unknown keys are skipped, so extra fields do not fail the parse. A repeated "email" key
        // keeps the last value.
        while (json.hasNext()) {
            String key = json.nextName();
            if (Intrinsics.areEqual(key, "email")) {
                email = json.nextString();
            } else {
                json.skipValue();
            }
        }
        json.endObject();
        // email stays null when the key is absent.
        return new AccountEmailDto(email);
    }
}
