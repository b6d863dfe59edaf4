/*
 * Parses one of three small status responses, chosen by the kind given at construction. These are
 * a bare status string, the outcome of consuming a promo code with order id, status, granted days
 * and description, or the status of an operator subscription found two objects deep. Each branch
 * reads one JSON object, skips every key it does not use, and returns its record after the closing
 * brace.
 */
package billing.json;

import billing.dto.ConsumePromoCodeDto;
import billing.dto.OperatorSubscriptionStatusDto;
import billing.dto.StatusResponse;
import billing.parsing.BaseJsonParser;
import billing.parsing.JsonReader2;

import java.io.IOException;

public final class SubscriptionStatusAdapter extends BaseJsonParser {
    // Selects the response type: 0 status, 1 promo code, otherwise operator subscription status.
    public final int kind;

    public SubscriptionStatusAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object parse(JsonReader2 reader) throws IOException {
        switch (this.kind) {
            case 0: {
                reader.beginObject();
                String status = null;
                while (reader.hasNext()) {
                    // The literal is the receiver here, but Intrinsics.areEqual is symmetric and
                    // null-safe, so the check works the same either way round.
                    if (kotlin.jvm.internal.Intrinsics.areEqual("status", reader.nextName())) {
                        status = reader.nextString();
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                return new StatusResponse(status);
            }
            case 1: {
                reader.beginObject();
                // orderId and givenDays come through nextIntOrNull, while status and statusDesc
                // are strings. All four stay null when absent, and the record is built in the
                // order status, orderId, givenDays, statusDesc.
                Integer orderId = null;
                String status = null;
                Integer givenDays = null;
                String statusDesc = null;
                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "status":
                            status = reader.nextString();
                            break;
                        case "givenDays":
                            givenDays = reader.nextIntOrNull();
                            break;
                        case "statusDesc":
                            statusDesc = reader.nextString();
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
                return new ConsumePromoCodeDto(status, orderId, givenDays, statusDesc);
            }
            default: {
                reader.beginObject();
                // Only operator.subscription.status is read. For example,
                // {"operator":{"subscription":{"status":"x"}}} gives status x, while a status at
                // the top level or directly under operator is skipped and leaves null. A repeated
                // path keeps the last status.
                String status = null;
                while (reader.hasNext()) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(reader.nextName(), "operator")) {
                        reader.beginObject();
                        while (reader.hasNext()) {
                            if (kotlin.jvm.internal.Intrinsics.areEqual(reader.nextName(), "subscription")) {
                                reader.beginObject();
                                while (reader.hasNext()) {
                                    if (kotlin.jvm.internal.Intrinsics.areEqual(reader.nextName(), "status")) {
                                        status = reader.nextString();
                                    } else {
                                        reader.skipValue();
                                    }
                                }
                                // Each nested beginObject is paired with its own endObject, so the
                                // outer loops resume at the next sibling key.
                                reader.endObject();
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
                return new OperatorSubscriptionStatusDto(status);
            }
        }
    }
}
