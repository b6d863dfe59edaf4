/*
 * Reads one JSON object into either an InAppProductDto or a kotlin Pair of name and value, chosen
 * by the kind given to the constructor. The product branch gathers strings, integers and booleans
 * into null-initialised locals. It reads its two nested price objects inline, each into a PriceDto
 * holding amount and currency. The pair branch keeps only name and value. In both branches
 * unrecognised keys are skipped and the object is closed before the result is built, leaving the
 * shared reader just after that object.
 */
package billing.json;

import billing.dto.InAppProductDto;
import billing.dto.PriceDto;

import billing.parsing.JsonReader2;
import billing.parsing.JsonTypeAdapter;

import java.io.IOException;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class ProductParser extends JsonTypeAdapter {

    // 0 reads an in-app product, any other value a name/value pair
    public final int kind;

    /**
     * There is no range check on the value: 0 picks the product branch and any other int picks the
     * pair branch.
     */
    public ProductParser(int i) {
        super();
        kind = i;
    }

    @Override
    public Object parse(JsonReader2 reader) throws IOException {
        switch (kind) {
            case 0:
                // Every field starts null, so an absent key reaches the DTO as null; a key
                // repeated within the object overwrites its earlier value.
                Intrinsics.checkNotNullParameter(reader, "reader");
                String productId = null, type = null, commonPeriodDuration = null,
                        description = null, trialPeriodDuration = null, introPeriodDuration = null;
                Integer duration = null, trialDuration = null;
                Boolean available = null, vendorTrialAvailable = null, introAvailable = null, plus = null;
                PriceDto price = null;
                PriceDto introPrice = null;
                reader.openObject();
                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "duration":
                            // duration and trialDuration go through readInt, while
                            // commonPeriodDuration, trialPeriodDuration and introPeriodDuration
                            // are read as strings.
                            duration = reader.readInt();
                            break;
                        case "productId":
                            productId = reader.nextString();
                            break;
                        case "vendorTrialAvailable":
                            vendorTrialAvailable = reader.readBoolean();
                            break;
                        case "type":
                            type = reader.nextString();
                            break;
                        case "commonPeriodDuration":
                            commonPeriodDuration = reader.nextString();
                            break;
                        case "introAvailable":
                            introAvailable = reader.readBoolean();
                            break;
                        case "trialDuration":
                            trialDuration = reader.readInt();
                            break;
                        case "introPeriodDuration":
                            introPeriodDuration = reader.nextString();
                            break;
                        case "trialPeriodDuration":
                            trialPeriodDuration = reader.nextString();
                            break;
                        case "description":
                            description = reader.nextString();
                            break;
                        case "available":
                            available = reader.readBoolean();
                            break;
                        case "plus":
                            plus = reader.readBoolean();
                            break;
                        case "price":
                            // The price object is consumed here instead of by a separate adapter.
                            // amount is kept as a string, and unknown keys inside it are skipped
                            // so that the loop always stands on a name.
                            reader.openObject();
                            String priceAmount = null, priceCurrency = null;
                            while (reader.hasNext()) {
                                String nextName = reader.nextName();
                                if (Intrinsics.areEqual(nextName, "amount")) {
                                    priceAmount = reader.nextString();
                                } else if (Intrinsics.areEqual(nextName, "currency")) {
                                    priceCurrency = reader.nextString();
                                } else {
                                    reader.skipValue();
                                }
                            }
                            reader.endObject();
                            // An empty price object still produces a PriceDto with both fields
                            // null. This differs from an absent price key, where price stays null.
                            price = new PriceDto(priceAmount, priceCurrency);
                            break;
                        // introPrice is read the same way as price but into its own locals, so a
                        // field from one object never leaks into the other.
                        case "introPrice":
                            reader.openObject();
                            String introAmount = null, introCurrency = null;
                            while (reader.hasNext()) {
                                String nextName = reader.nextName();
                                if (Intrinsics.areEqual(nextName, "amount")) {
                                    introAmount = reader.nextString();
                                } else if (Intrinsics.areEqual(nextName, "currency")) {
                                    introCurrency = reader.nextString();
                                } else {
                                    reader.skipValue();
                                }
                            }
                            reader.endObject();
                            introPrice = new PriceDto(introAmount, introCurrency);
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();
                // Arguments follow the constructor's order, not the reading order: type and
                // duration come right after productId, and price is fifth.
                return new InAppProductDto(
                        productId,
                        type,
                        duration,
                        commonPeriodDuration,
                        price,
                        available,
                        description,
                        trialDuration,
                        trialPeriodDuration,
                        introPeriodDuration,
                        introPrice,
                        vendorTrialAvailable,
                        introAvailable,
                        plus
                );
            default:
                Intrinsics.checkNotNullParameter(reader, "reader");
                // For example, {"name":"a","value":"b","x":1} yields Pair(a, b), and an object
                // holding only value yields Pair(null, b).
                reader.openObject();
                String key = null, value = null;
                while (reader.hasNext()) {
                    String nextName = reader.nextName();
                    if (Intrinsics.areEqual(nextName, "name")) {
                        key = reader.nextString();
                    } else if (Intrinsics.areEqual(nextName, "value")) {
                        value = reader.nextString();
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                // Either half of the pair is null when its key is absent, and a repeated key keeps
                // its last value.
                return new Pair<>(key, value);
        }
    }
}
