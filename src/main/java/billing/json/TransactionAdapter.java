/*
 * Handles two responses picked by the kind given at construction: kind 0 discards the value and
 * yields kotlin.Unit, and any other kind reads an order object. The order branch collects ten
 * fields from the object's keys in any order, skips the rest, and builds the record after the
 * closing brace.
 */
package billing.json;

import billing.dto.OrderDto;
import billing.parsing.BaseJsonParser;
import billing.parsing.JsonReader2;

import java.io.IOException;

public final class TransactionAdapter extends BaseJsonParser {
    // Selects the response type: 0 skips the value, otherwise an order.
    public final int kind;

    public TransactionAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object parse(JsonReader2 reader) throws IOException {
        switch (this.kind) {
            // Kind 0 consumes the whole value, whatever its shape, without reading its contents,
            // and returns kotlin.Unit.
            case 0:
                reader.skipValue();
                return kotlin.Unit.INSTANCE;
            default:
                // Counts such as orderId and paidDays are read with nextIntOrNull, but debitAmount
                // and created are read as strings and reach OrderDto exactly as read, without
                // conversion.
                reader.beginObject();
                Integer orderId = null;
                String status = null;
                String statusCode = null;
                Integer paidDays = null;
                String debitAmount = null;
                String currency = null;
                String paymentMethodType = null;
                String created = null;
                Boolean trialPayment = null;
                String type = null;
                // Any key may be missing, leaving its field null. trialPayment is a Boolean
                // object, so a missing flag is null rather than false, and a repeated key keeps
                // its last value.
                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "status":
                            status = reader.nextString();
                            break;
                        case "currency":
                            currency = reader.nextString();
                            break;
                        case "paidDays":
                            paidDays = reader.nextIntOrNull();
                            break;
                        case "statusCode":
                            statusCode = reader.nextString();
                            break;
                        case "paymentMethodType":
                            paymentMethodType = reader.nextString();
                            break;
                        case "type":
                            type = reader.nextString();
                            break;
                        case "trialPayment":
                            trialPayment = reader.nextBooleanOrNull();
                            break;
                        case "debitAmount":
                            debitAmount = reader.nextString();
                            break;
                        case "created":
                            created = reader.nextString();
                            break;
                        case "orderId":
                            orderId = reader.nextIntOrNull();
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                // Constructor order is orderId, status, statusCode, paidDays, debitAmount,
                // currency, paymentMethodType, created, trialPayment, type, unlike the matching
                // order above. Swapping two string arguments here would still compile but would
                // mislabel fields.
                return new OrderDto(orderId, status, statusCode, paidDays, debitAmount, currency, paymentMethodType, created, trialPayment, type);
        }
    }
}
