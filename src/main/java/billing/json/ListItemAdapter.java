/*
 * The reader must stand at the start of a JSON object; read consumes it through its end. It
 * returns either an InAppProductDto or a kotlin Pair, typed as Object because the adapter extends
 * the raw JsonTypeAdapter. Keys may come in any order, unlisted keys are skipped, and any key that
 * never appears leaves its field null. Nested price objects go through readPrice, which follows
 * the same loop.
 */
package billing.json;

import billing.dto.InAppProductDto;
import billing.dto.PriceDto;
import billing.parsing.JsonReader2;
import billing.parsing.JsonTypeAdapter;

import java.io.IOException;

import kotlin.Pair;

/**
 * Reads one element of a settings array, chosen by kind: 0 an in-app product, otherwise a form
 * field object {"name": ..., "value": ...} as a name to value pair.
 */
public final class ListItemAdapter extends JsonTypeAdapter {
    // Selects the element type: 0 in-app product, otherwise a form field.
    public final int kind;

    /**
     * Only 0 selects the product branch; every other value, negative ones included, reads a
     * name/value pair.
     */
    public ListItemAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object read(JsonReader2 reader) throws IOException {
        switch (kind) {
            case 0: {
                String id = null;
                String type = null;
                Integer duration = null;
                String durationPeriod = null;
                PriceDto price = null;
                Boolean available = null;
                String description = null;
                Integer trialDuration = null;
                String trialDurationPeriod = null;
                String introDurationPeriod = null;
                PriceDto introPrice = null;
                Boolean trialAvailable = null;
                Boolean introAvailable = null;
                Boolean yandexPlus = null;
                reader.beginObject();
                while (reader.hasNext()) {
                    // When a key repeats, the later value overwrites the earlier one.
                    switch (reader.nextName()) {
                        case "productId":
                            id = reader.nextString();
                            break;
                        case "type":
                            type = reader.nextString();
                            break;
                        case "duration":
                            duration = reader.nextIntOrNull();
                            break;
                        case "commonPeriodDuration":
                            durationPeriod = reader.nextString();
                            break;
                        case "price":
                            // price and introPrice share readPrice, so both come back as a
                            // PriceDto of amount and currency strings.
                            price = readPrice(reader);
                            break;
                        case "available":
                            available = reader.nextBooleanOrNull();
                            break;
                        case "description":
                            description = reader.nextString();
                            break;
                        case "trialDuration":
                            trialDuration = reader.nextIntOrNull();
                            break;
                        case "trialPeriodDuration":
                            trialDurationPeriod = reader.nextString();
                            break;
                        case "introPeriodDuration":
                            introDurationPeriod = reader.nextString();
                            break;
                        case "introPrice":
                            introPrice = readPrice(reader);
                            break;
                        case "trialAvailable":
                            trialAvailable = reader.nextBooleanOrNull();
                            break;
                        case "introAvailable":
                            introAvailable = reader.nextBooleanOrNull();
                            break;
                        // The JSON key plus fills yandexPlus, the last constructor argument.
                        case "plus":
                            yandexPlus = reader.nextBooleanOrNull();
                            break;
                        default:
                            // Unlisted keys go through skipValue, so the loop can continue with
                            // the next name.
                            reader.skipValue();
                    }
                }
                // endObject pairs with the beginObject above; without it the caller's reader would
                // still be inside this object.
                reader.endObject();
                // Example: {"productId":"p1","price":{"amount":"9.99","currency":"USD"}} gives id
                // p1 and PriceDto(9.99, USD), with all twelve other fields null.
                return new InAppProductDto(id, type, duration, durationPeriod, price, available, description, trialDuration, trialDurationPeriod, introDurationPeriod, introPrice, trialAvailable, introAvailable, yandexPlus);
            }
            default: {
                String name = null;
                String value = null;
                reader.beginObject();
                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "name":
                            name = reader.nextString();
                            break;
                        case "value":
                            value = reader.nextString();
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();
                // Example: {"name":"phone","value":"123"} gives Pair(phone, 123), and an object
                // lacking value gives Pair(phone, null).
                return new Pair<>(name, value);
            }
        }
    }

    // Reads {"amount": ..., "currency": ...}; both stay strings.
    private static PriceDto readPrice(JsonReader2 reader) throws IOException {
        String amount = null;
        String currency = null;
        reader.beginObject();
        // This is the same loop as the product branch: any other key inside the price object is
        // skipped, and a missing amount or currency stays null.
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "amount":
                    amount = reader.nextString();
                    break;
                case "currency":
                    currency = reader.nextString();
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        // The price is built even when both keys were absent, as PriceDto(null, null).
        return new PriceDto(amount, currency);
    }
}
