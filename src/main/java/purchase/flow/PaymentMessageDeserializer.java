/*
 * A Gson deserializer that turns a payment message into a PciDssMessage only when its source field
 * names the payment form; any other or missing source yields null. Parsing of the matched object
 * is delegated together with the inherited error reporter and a deserialize-safe handler.
 */
package purchase.flow;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.adapter.ErrorReportingDeserializer;
import app.adapter.JsonHelper;

import app.content.PciDssMessage;

import java.lang.reflect.Type;

import app.reporting.ErrorReporter;

import ru.syreno.domain.payment.PaymentMessageDeserializeSafe;

import util.Checks;

public final class PaymentMessageDeserializer extends ErrorReportingDeserializer {
    public PaymentMessageDeserializer(ErrorReporter errorReporter) {
        super(errorReporter);
        Checks.checkNotNullParameter(errorReporter, "errorReporter");
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject requireJsonObject = JsonHelper.requireJsonObject(json, "json", typeOfT, "typeOfT", context, "context");
        JsonElement source = requireJsonObject.get("source");
        // A missing source field is mapped to null before the comparison, so it leads to the null
        // return instead of a call on a null element.
        if (Checks.areEqual(source == null ? null : source.getAsString(), "YandexPciDssPaymentForm")) {
            return (PciDssMessage) kotlin.random.a_2.f(context, requireJsonObject, this.errorReporter, PaymentMessageDeserializeSafe.INSTANCE);
        }
        return null;
    }
}
