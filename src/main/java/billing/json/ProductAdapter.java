/*
 * Reads one product object into a native product record of nineteen constructor arguments. These
 * cover ids and texts, durations as numbers and as period strings, a regular and an intro price,
 * availability flags, a list of payment method types, and button and legal texts. The method walks
 * the object's keys in whatever order they arrive, stores each recognised value in a local, skips
 * the rest, and builds the record once the object closes. The settings response uses it as the
 * element adapter for the nativeProducts array.
 */
package billing.json;

import billing.dto.NativeProductDto;
import billing.dto.PriceDto;
import billing.parsing.JsonReader2;
import billing.parsing.JsonTypeAdapter;
import billing.parsing.ListTypeAdapter;
import billing.parsing.StringAdapter;

import java.io.IOException;
import java.util.List;

public final class ProductAdapter extends JsonTypeAdapter {
    @Override
    public Object read(JsonReader2 reader) throws IOException {
        // Kotlin's checkNotNullParameter throws at once on a null reader, before any token is
        // consumed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String productId = null;
        String type = null;
        String description = null;
        Integer duration = null;
        String commonPeriodDuration = null;
        Integer trialDuration = null;
        String trialPeriodDuration = null;
        String introPeriodDuration = null;
        PriceDto introPrice = null;
        PriceDto price = null;
        Boolean available = null;
        Boolean trialAvailable = null;
        Boolean introAvailable = null;
        List paymentMethodTypes = null;
        Boolean plus = null;
        String buttonText = null;
        String buttonAdditionalText = null;
        Boolean familySub = null;
        String legalInfo = null;
        // Unset fields stay null, so a missing boolean such as available is null rather than
        // false, and a key repeated in the object keeps its last value.
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "duration":
                    duration = reader.nextIntOrNull();
                    break;
                case "description":
                    description = reader.nextString();
                    break;
                case "familySub":
                    familySub = reader.nextBooleanOrNull();
                    break;
                case "commonPeriodDuration":
                    commonPeriodDuration = reader.nextString();
                    break;
                case "trialPeriodDuration":
                    trialPeriodDuration = reader.nextString();
                    break;
                case "type":
                    type = reader.nextString();
                    break;
                case "paymentMethodTypes": {
                    // paymentMethodTypes is read by a ListTypeAdapter wrapping a StringAdapter for
                    // the elements, with null as its second constructor argument, and the result
                    // is cast to List.
                    StringAdapter childParser = new StringAdapter();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(childParser, "childParser");
                    paymentMethodTypes = (List) ((JsonTypeAdapter) new ListTypeAdapter<>(childParser, null)).read(reader);
                    break;
                }
                case "productId":
                    productId = reader.nextString();
                    break;
                case "trialDuration":
                    trialDuration = reader.nextIntOrNull();
                    break;
                case "introPeriodDuration":
                    introPeriodDuration = reader.nextString();
                    break;
                // price and introPrice are parsed by the same inline loop. The value is an object
                // whose amount and currency are kept as strings, not numbers, and whose other keys
                // are skipped; a missing amount or currency stays null inside the PriceDto.
                case "price": {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
                    reader.beginObject();
                    String amount = null;
                    String currency = null;
                    while (reader.hasNext()) {
                        String priceFieldName = reader.nextName();
                        if (kotlin.jvm.internal.Intrinsics.areEqual(priceFieldName, "amount")) {
                            amount = reader.nextString();
                        } else if (kotlin.jvm.internal.Intrinsics.areEqual(priceFieldName, "currency")) {
                            currency = reader.nextString();
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    // A PriceDto is created whenever the price key is present, even for an empty
                    // object. So {} gives a price with null amount and currency, while an absent
                    // key leaves price null.
                    price = new PriceDto(amount, currency);
                    break;
                }
                case "available":
                    available = reader.nextBooleanOrNull();
                    break;
                // Same layout as price. introPrice and the intro flags are separate fields, so an
                // intro price can be present while introAvailable is false or missing.
                case "introPrice": {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reader, "reader");
                    reader.beginObject();
                    String amount = null;
                    String currency = null;
                    while (reader.hasNext()) {
                        String priceFieldName = reader.nextName();
                        if (kotlin.jvm.internal.Intrinsics.areEqual(priceFieldName, "amount")) {
                            amount = reader.nextString();
                        } else if (kotlin.jvm.internal.Intrinsics.areEqual(priceFieldName, "currency")) {
                            currency = reader.nextString();
                        } else {
                            reader.skipValue();
                        }
                    }
                    reader.endObject();
                    introPrice = new PriceDto(amount, currency);
                    break;
                }
                case "introAvailable":
                    introAvailable = reader.nextBooleanOrNull();
                    break;
                case "trialAvailable":
                    trialAvailable = reader.nextBooleanOrNull();
                    break;
                case "plus":
                    plus = reader.nextBooleanOrNull();
                    break;
                case "buttonText":
                    buttonText = reader.nextString();
                    break;
                case "buttonAdditionalText":
                    buttonAdditionalText = reader.nextString();
                    break;
                case "legalInfo":
                    legalInfo = reader.nextString();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        // Arguments follow the record's constructor order, which differs from the order keys are
        // matched above; for example, introPrice comes before price.
        return new NativeProductDto(productId, type, description, duration, commonPeriodDuration, trialDuration, trialPeriodDuration, introPeriodDuration, introPrice, price, available, trialAvailable, introAvailable, paymentMethodTypes, plus, buttonText, buttonAdditionalText, familySub, legalInfo);
    }
}
