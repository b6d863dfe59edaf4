/*
 * A Gson deserializer that builds a PciDssMessage from a JSON object holding a type field and a
 * data field. The type is decoded first and then chooses which decoder reads the data: card data
 * for a card-type change, empty data before submit. A message is returned only when both the type
 * and the data decode to non-null values; every other outcome yields null. The inherited error
 * reporter is passed to each nested decode.
 */
package purchase.flow;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import app.adapter.ErrorReportingDeserializer;
import app.adapter.JsonHelper;

import app.content.PciDssData;
import app.content.PciDssMessage;

import java.lang.reflect.Type;

import app.reporting.ErrorReporter;

import ru.syreno.domain.model.PciDssMessageType;
import ru.syreno.domain.payment.PciDssMessageTypeDeserializeSafe;
import ru.syreno.domain.payment.CardDataDeserializeSafe;
import ru.syreno.domain.payment.EmptyDataDeserializeSafe;

import util.Checks;

public final class PciDssMessageDeserializer extends ErrorReportingDeserializer {
    public PciDssMessageDeserializer(ErrorReporter errorReporter) {
        super(errorReporter);
        Checks.checkNotNullParameter(errorReporter, "errorReporter");
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonElement requireJsonObject = JsonHelper.requireJsonObject(json, "json", typeOfT, "typeOfT", context, "context");
        JsonElement typeElement = requireJsonObject.getAsJsonObject().get("type");
        PciDssData pciDssData = null;
        // A missing type field skips decoding and leads straight to the null return.
        PciDssMessageType pciDssMessageType = (PciDssMessageType) (typeElement == null ? null : kotlin.random.a_2.f(context, typeElement, this.errorReporter, PciDssMessageTypeDeserializeSafe.INSTANCE));
        // Guarding against null here also keeps a null enum out of the switch, where it would
        // throw.
        if (pciDssMessageType != null) {
            switch (pciDssMessageType) {
                case CARD_TYPE_CHANGED: {
                    ErrorReporter errorReporter = this.errorReporter;
                    JsonElement dataElement = requireJsonObject.getAsJsonObject().get("data");
                    pciDssData = (PciDssData) (dataElement == null ? null : kotlin.random.a_2.f(context, dataElement, errorReporter, CardDataDeserializeSafe.INSTANCE));
                    break;
                }
                case BEFORE_SUBMIT: {
                    ErrorReporter errorReporter2 = this.errorReporter;
                    JsonElement dataElement = requireJsonObject.getAsJsonObject().get("data");
                    pciDssData = (PciDssData) (dataElement == null ? null : kotlin.random.a_2.f(context, dataElement, errorReporter2, EmptyDataDeserializeSafe.INSTANCE));
                    break;
                }
                // Any other message type has no data decoder, so no message is built for it.
                default:
                    pciDssData = null;
                    break;
            }
            // A type whose data field is absent or decodes to null produces null, not a message
            // without data.
            if (pciDssData != null) {
                return new PciDssMessage(pciDssMessageType, pciDssData);
            }
        }
        return null;
    }
}
