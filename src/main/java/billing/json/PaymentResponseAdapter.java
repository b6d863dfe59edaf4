/*
 * Parses one of three payment responses, chosen by the kind fixed at construction. These are a
 * native order with status, order id, payment id, texts and an optional form; an operator
 * subscription reduced to its nested subscription id; or settings holding a web payment URL and
 * three product lists. Each branch walks one object key by key and skips values it does not know.
 * It builds its result only after the closing brace, so unread keys never leave the reader
 * misplaced. List fields are filled by handing each array element to an element adapter.
 */
package billing.json;

import com.yandex.plus.pay.api.BillingParseException;

import billing.dto.NativeOrderDto;
import billing.dto.OperatorSubscribeResponseDto;
import billing.dto.OrderFormDto;
import billing.dto.SettingsResponse;
import billing.parsing.BaseJsonParser;
import billing.parsing.JsonReader2;
import billing.parsing.JsonTypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class PaymentResponseAdapter extends BaseJsonParser {
    // Selects the response type: 0 native order, 1 operator subscription, otherwise settings.
    public final int kind;

    public PaymentResponseAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object parse(JsonReader2 reader) throws BillingParseException, IOException {
        switch (this.kind) {
            case 0: {
                // Every field starts null and stays null when its key is absent; a key seen twice
                // keeps its last value.
                reader.beginObject();
                String status = null;
                Integer orderId = null;
                String trustPaymentId = null;
                String description = null;
                String errorTextToShow = null;
                OrderFormDto orderFormDto = null;
                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "description":
                            description = reader.nextString();
                            break;
                        case "errorTextToShow":
                            errorTextToShow = reader.nextString();
                            break;
                        // The form value is read inline as an object into an order form holding
                        // acsUrl and a map of fields; a second form key replaces the first.
                        case "form": {
                            reader.beginObject();
                            String acsUrl = null;
                            Map fields = null;
                            while (reader.hasNext()) {
                                String formFieldName = reader.nextName();
                                if (kotlin.jvm.internal.Intrinsics.areEqual(formFieldName, "acsUrl")) {
                                    acsUrl = reader.nextString();
                                } else if (kotlin.jvm.internal.Intrinsics.areEqual(formFieldName, "fields")) {
                                    // Each array element is read by ListItemAdapter(1), and
                                    // Kotlin's toMap then treats every element as a kotlin.Pair.
                                    // When two pairs share a key the later one wins, so pairs a→1
                                    // then a→2 yield {a=2}, and insertion order is kept.
                                    JsonTypeAdapter fieldAdapter = new ListItemAdapter(1);
                                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
                                    ArrayList fieldList = new ArrayList<>();
                                    reader.beginArray();
                                    while (reader.hasNext()) {
                                        fieldList.add(fieldAdapter.read(reader));
                                    }
                                    reader.endArray();
                                    // fields stays null when the form has no fields key, while an
                                    // empty array gives an empty map.
                                    fields = MapsKt.toMap(fieldList);
                                } else {
                                    reader.skipValue();
                                }
                            }
                            reader.endObject();
                            orderFormDto = new OrderFormDto(acsUrl, fields);
                            break;
                        }
                        case "orderId":
                            orderId = reader.nextIntOrNull();
                            break;
                        case "status":
                            status = reader.nextString();
                            break;
                        case "trustPaymentId":
                            trustPaymentId = reader.nextString();
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // The record takes status, orderId, trustPaymentId, description, errorTextToShow
                // and the form in that order, not the order the keys are matched above.
                return new NativeOrderDto(status, orderId, trustPaymentId, description, errorTextToShow, orderFormDto);
            }
            // Only operator.subscriptionId is read. A subscriptionId at the top level is skipped,
            // and if operator appears more than once the last subscriptionId found wins; without
            // it the result holds null.
            case 1: {
                reader.beginObject();
                String subscriptionId = null;
                while (reader.hasNext()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(reader.nextName(), "operator")) {
                        reader.beginObject();
                        while (reader.hasNext()) {
                            if (kotlin.jvm.internal.Intrinsics.areEqual(reader.nextName(), "subscriptionId")) {
                                subscriptionId = reader.nextString();
                            } else {
                                reader.skipValue();
                            }
                        }
                        reader.endObject();
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                return new OperatorSubscribeResponseDto(subscriptionId);
            }
            default: {
                reader.beginObject();
                String webPaymentUrl = null;
                // Each list stays null unless its key appears; an empty JSON array gives an empty
                // list, so a missing list can be told from an empty one.
                ArrayList nativeProducts = null;
                ArrayList inAppProducts = null;
                ArrayList operatorProducts = null;
                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "mobileNetworkOperatorProducts": {
                            // Each of the three arrays uses a different element adapter. Operator
                            // products go through PaymentInfoParser(1), native products through
                            // ProductAdapter, and in-app products through ListItemAdapter(0). A
                            // repeated key rebuilds its list from scratch.
                            JsonTypeAdapter operatorProductAdapter = new PaymentInfoParser(1);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
                            operatorProducts = new ArrayList<>();
                            reader.beginArray();
                            while (reader.hasNext()) {
                                operatorProducts.add(operatorProductAdapter.read(reader));
                            }
                            reader.endArray();
                            break;
                        }
                        case "webPaymentUrl":
                            webPaymentUrl = reader.nextString();
                            break;
                        case "nativeProducts": {
                            JsonTypeAdapter productAdapter = new ProductAdapter();
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
                            nativeProducts = new ArrayList<>();
                            reader.beginArray();
                            while (reader.hasNext()) {
                                nativeProducts.add(productAdapter.read(reader));
                            }
                            reader.endArray();
                            break;
                        }
                        case "inAppProducts": {
                            JsonTypeAdapter inAppProductAdapter = new ListItemAdapter(0);
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
                            inAppProducts = new ArrayList<>();
                            reader.beginArray();
                            while (reader.hasNext()) {
                                inAppProducts.add(inAppProductAdapter.read(reader));
                            }
                            reader.endArray();
                            break;
                        }
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // Argument order is the web URL, then the native, in-app and operator lists, which
                // differs from the order the keys are matched above.
                return new SettingsResponse(webPaymentUrl, nativeProducts, inAppProducts, operatorProducts);
            }
        }
    }
}
