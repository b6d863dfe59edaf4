/*
 * Reads a response object and turns its payment-methods array into a list of payment method
 * records, one per array element. The outer parser walks the object's keys and hands each array
 * element to the nested adapter. That adapter reads one object's id, type, number, region and
 * system, and the collected list is wrapped in a response. All other keys are skipped.
 */
package billing.json;

import com.yandex.plus.pay.api.BillingParseException;

import billing.dto.UserPaymentMethodDto;
import billing.dto.UserPaymentMethodsResponse;
import billing.parsing.BaseJsonParser;
import billing.parsing.JsonReader2;
import billing.parsing.JsonTypeAdapter;

import java.io.IOException;
import java.util.ArrayList;

public final class PaymentMethodsAdapter extends BaseJsonParser {
    @Override
    public Object parse(JsonReader2 reader) throws BillingParseException, IOException {
        reader.beginObject();
        // Stays null when the payment-methods key is absent, so the response then carries null
        // rather than an empty list; an empty array gives an empty list.
        ArrayList arrayList = null;
        while (reader.hasNext()) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(reader.nextName(), "payment-methods")) {
                // A fresh element adapter and list are made for each occurrence of the key, so if
                // the key repeats, the later array replaces the earlier list.
                JsonTypeAdapter paymentMethodAdapter = new PaymentMethodAdapter();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
                arrayList = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    arrayList.add(paymentMethodAdapter.read(reader));
                }
                reader.endArray();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return new UserPaymentMethodsResponse(arrayList);
    }

    public static final class PaymentMethodAdapter extends JsonTypeAdapter {
        @Override
        public Object read(JsonReader2 reader) throws IOException {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
            reader.beginObject();
            String paymentMethodId = null;
            String type = null;
            String number = null;
            Integer regionId = null;
            String system = null;
            // Keys can arrive in any order. Each unmatched key's value is skipped whole, so nested
            // objects or arrays there never misalign the next name read, and absent keys stay
            // null.
            while (reader.hasNext()) {
                switch (reader.nextName()) {
                    case "paymentMethodId":
                        paymentMethodId = reader.nextString();
                        break;
                    case "number":
                        number = reader.nextString();
                        break;
                    case "system":
                        system = reader.nextString();
                        break;
                    case "regionId":
                        regionId = reader.nextIntOrNull();
                        break;
                    case "type":
                        type = reader.nextString();
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            return new UserPaymentMethodDto(paymentMethodId, type, number, regionId, system);
        }
    }
}
