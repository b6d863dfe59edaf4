/*
 * Reads one JSON object into either an InstructionDto or an OperatorProductDto, chosen by the kind
 * passed to the constructor. Both branches follow the same steps. They open the object, loop over
 * its names and store each known field in a local that starts as null. Every other value is
 * skipped, then the object is closed and the DTO is built from the locals. The product branch
 * nests two readers on the same JsonReader2: a StylesParser for its styles object, and a fresh
 * kind 0 PaymentInfoParser for each element of its activation array. Each call therefore consumes
 * exactly one object and leaves the reader after its closing brace.
 */
package billing.json;

import com.yandex.plus.pay.api.BillingParseException;

import billing.dto.InstructionDto;
import billing.dto.OperatorProductDto;
import billing.dto.OperatorStyleDto;

import billing.parsing.JsonReader2;
import billing.parsing.JsonTypeAdapter;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentInfoParser extends JsonTypeAdapter {

    // 0 reads an instruction, any other value an operator product
    public final int kind;

    /**
     * Kind is stored without a range check. 0 selects the instruction branch, and every other int,
     * negatives included, selects the product branch.
     */
    public PaymentInfoParser(int i) {
        super();
        kind = i;
    }

    @Override
    public Object parse(JsonReader2 reader) throws BillingParseException, IOException {
        // A missing key leaves its field null, and a repeated key keeps its last value. For
        // example, {"method":"sms","extra":1} yields an InstructionDto whose method is sms and
        // whose other four fields are null.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(reader, "reader");
                String method = null;
                String instructions = null;
                String number = null;
                String message = null;
                String url = null;
                reader.openObject();
                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "method":
                            method = reader.nextString();
                            break;
                        case "instructions":
                            instructions = reader.nextString();
                            break;
                        case "number":
                            number = reader.nextString();
                            break;
                        case "message":
                            message = reader.nextString();
                            break;
                        case "url":
                            url = reader.nextString();
                            break;
                        default:
                            // An unknown name must have its value skipped; otherwise the next
                            // nextName call would land on a value instead of a name.
                            reader.skipValue();
                    }
                }
                reader.endObject();
                return new InstructionDto(method, instructions, number, message, url);
            default:
                Intrinsics.checkNotNullParameter(reader, "reader");
                String productId = null;
                String title = null;
                String subtitle = null;
                String details = null;
                String buttonText = null;
                Boolean trialAvailable = null;
                Boolean plus = null;
                OperatorStyleDto styleDto = null;
                ArrayList activation = null;
                reader.openObject();
                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "productId":
                            productId = reader.nextString();
                            break;
                        case "title":
                            title = reader.nextString();
                            break;
                        case "subtitle":
                            subtitle = reader.nextString();
                            break;
                        case "details":
                            details = reader.nextString();
                            break;
                        case "buttonText":
                            buttonText = reader.nextString();
                            break;
                        case "vendorTrialAvailable":
                            trialAvailable = reader.readBoolean();
                            break;
                        case "plus":
                            plus = reader.readBoolean();
                            break;
                        case "styles":
                            // parseStyles does not look at kind, so any StylesParser instance
                            // reads the styles object the same way.
                            StylesParser styleAdapter = new StylesParser(1);
                            styleDto = styleAdapter.parseStyles(reader);
                            break;
                        case "activation":
                            // Each activation element is read by a kind 0 parser, so the list
                            // holds InstructionDto objects. An empty array gives an empty list,
                            // while an absent key leaves activation null.
                            JsonTypeAdapter activationAdapter = new PaymentInfoParser(0);
                            Intrinsics.checkNotNullParameter(reader, "reader");

                            ArrayList childList = new ArrayList<>();
                            reader.openArray();

                            while (reader.hasNext()) {
                                childList.add(activationAdapter.parse(reader));
                            }
                            reader.endArray();
                            // If activation appears twice, the second list replaces the first
                            // rather than being merged into it.
                            activation = childList;
                            break;
                        default:
                            reader.skipValue();
                    }
                }
                reader.endObject();
                // Argument order differs from reading order: styleDto is passed before
                // trialAvailable and plus.
                return new OperatorProductDto(
                        productId,
                        title,
                        subtitle,
                        details,
                        buttonText,
                        styleDto,
                        trialAvailable,
                        plus,
                        activation
                );
        }
    }
}
