/*
 * Reads a payment status JSON object into a BindCardResponse, keeping five string fields and
 * skipping all other keys; any field not present stays null.
 */
package billing.json;

import com.google.gson.stream.JsonToken;

import billing.dto.BindCardResponse;

import billing.parsing.JsonReader2;
import billing.parsing.JsonTypeAdapter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentStatusParser extends JsonTypeAdapter {

    @Override
    public Object parse(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        String status = null, statusDesc = null, paymentMethod = null, trustPaymentId = null,
                rrn = null;
        reader.openObject();

        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "status":
                    status = reader.nextString();
                    break;
                case "status_desc":
                    statusDesc = reader.nextString();
                    break;
                case "trust_payment_id":
                    trustPaymentId = reader.nextString();
                    break;
                case "payment_method":
                    paymentMethod = reader.nextString();
                    break;
                case "rrn":
                    // rrn is taken only when the next token is a Gson STRING. A number, null or
                    // object is skipped and rrn stays null, so {"rrn":42} yields a null rrn.
                    if (reader.peek() == JsonToken.STRING) {
                        rrn = reader.nextString();
                    } else {
                        reader.skipValue();
                    }
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();

        // The constructor takes paymentMethod before trustPaymentId, the reverse of the order in
        // which their cases are written.
        return new BindCardResponse(status, statusDesc, paymentMethod, trustPaymentId, rrn);
    }
}
