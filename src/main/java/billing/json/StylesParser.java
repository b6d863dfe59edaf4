/*
 * Reads a JSON object in one of two ways, chosen by the kind given to the constructor. As operator
 * styling, eight string fields go into an OperatorStyleDto; as a trust status, status and
 * status_desc go into a TrustResponse. parse dispatches on kind. parseStyles is public, so
 * PaymentInfoParser calls it directly on a product's styles object, and kind has no effect on that
 * call.
 */
package billing.json;

import billing.dto.OperatorStyleDto;
import billing.dto.TrustResponse;

import billing.parsing.JsonReader2;
import billing.parsing.JsonTypeAdapter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class StylesParser extends JsonTypeAdapter {

    // 1 reads operator styles, any other value a trust status
    public final int kind;

    /**
     * Only 1 selects styles; 0 and every other int select the trust status.
     */
    public StylesParser(int i) {
        super();
        kind = i;
    }

    @Override
    public Object parse(JsonReader2 reader) throws IOException {
        switch (kind) {
            case 1:
                return parseStyles(reader);
            default:
                // For example, {"status":"a","status_desc":"b","x":1} yields TrustResponse(a, b),
                // and the unknown key x is skipped.
                Intrinsics.checkNotNullParameter(reader, "reader");
                reader.openObject();
                String status = null;
                String statusDesc = null;
                while (reader.hasNext()) {
                    String nextName = reader.nextName();
                    if (Intrinsics.areEqual(nextName, "status")) {
                        status = reader.nextString();
                    } else if (Intrinsics.areEqual(nextName, "status_desc")) {
                        statusDesc = reader.nextString();
                    } else {
                        reader.skipValue();
                    }
                }
                reader.endObject();
                return new TrustResponse(status, statusDesc);
        }
    }

    /**
     * Consumes exactly one object and stops after its closing brace, so a caller in the middle of
     * its own name loop can continue with the next name.
     */
    public OperatorStyleDto parseStyles(JsonReader2 reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        String logo = null;
        String background = null;
        String titleColor = null;
        String subtitleColor = null;
        String detailsColor = null;
        String buttonText = null;
        String buttonBackground = null;
        String buttonStroke = null;
        reader.openObject();
        while (reader.hasNext()) {
            // Several JSON keys fill fields with other names: textColor fills titleColor,
            // separatorColor fills detailsColor and actionButtonTitleColor fills buttonText.
            switch (reader.nextName()) {
                case "logo":
                    logo = reader.nextString();
                    break;
                case "backgroundColor":
                    background = reader.nextString();
                    break;
                case "textColor":
                    titleColor = reader.nextString();
                    break;
                case "subtitleTextColor":
                    subtitleColor = reader.nextString();
                    break;
                case "separatorColor":
                    detailsColor = reader.nextString();
                    break;
                case "actionButtonTitleColor":
                    buttonText = reader.nextString();
                    break;
                case "actionButtonBackgroundColor":
                    buttonBackground = reader.nextString();
                    break;
                case "actionButtonStrokeColor":
                    buttonStroke = reader.nextString();
                    break;
                default:
                    reader.skipValue();
            }
        }
        reader.endObject();
        // A missing key leaves its field null, and all eight values stay as the raw strings read
        // from the JSON.
        return new OperatorStyleDto(
                logo,
                background,
                titleColor,
                subtitleColor,
                detailsColor,
                buttonText,
                buttonBackground,
                buttonStroke
        );
    }
}
