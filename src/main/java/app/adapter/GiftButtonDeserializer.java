package app.adapter;

import app.reporting.ErrorReporter;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.joda.time.LocalDate;

import ru.syreno.data.adapter.GiftButtonDeserializer$deserialize$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.GiftButtonDeserializer$deserialize$$inlined$deserializeSafe$2;
import ru.syreno.data.adapter.GiftButtonDeserializer$deserialize$$inlined$deserializeSafe$3;
import ru.syreno.data.adapter.GiftButtonDeserializer$deserialize$lambda_0$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.GiftButtonDeserializer$deserialize$lambda_1$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.GiftButtonDeserializer$deserialize$lambda_10$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.GiftButtonDeserializer$deserialize$lambda_11$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.GiftButtonDeserializer$deserialize$lambda_2$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.GiftButtonDeserializer$deserialize$lambda_3$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.GiftButtonDeserializer$deserialize$lambda_4$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.GiftButtonDeserializer$deserialize$lambda_5$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.GiftButtonDeserializer$deserialize$lambda_6$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.GiftButtonDeserializer$deserialize$lambda_7$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.GiftButtonDeserializer$deserialize$lambda_8$$inlined$deserializeSafe$1;
import ru.syreno.data.adapter.GiftButtonDeserializer$deserialize$lambda_9$$inlined$deserializeSafe$1;
import ru.syreno.data.model.gift.GiftButton;
import ru.syreno.data.model.gift.TargetScreen;

/**
 * Reads a GiftButton. caption, isActive and screen are required. The other twelve fields are
 * optional and stay null when absent.
 */
public final class GiftButtonDeserializer
        extends ErrorReportingDeserializer<GiftButton> {
    public GiftButtonDeserializer(@NotNull ErrorReporter errorReporter) {
        super(errorReporter);
    }

    @Override
    public GiftButton deserialize(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) {
        JsonObject jsonObj = JsonHelper.requireJsonObject(
                json, "json", typeOfT, "typeOfT", context, "context");

        // The required fields use a different lookup from the optional ones below. A null caption
        // throws NullPointerException at checkNotNull, so the whole call throws instead of
        // returning null.
        String caption = (String) kotlin.random.a_2.f(context,
                kotlin.random.a_2.l(jsonObj, "caption", errorReporter), errorReporter,
                GiftButtonDeserializer$deserialize$$inlined$deserializeSafe$1.instance);
        Intrinsics.checkNotNull(caption);

        // The cast result is unboxed into a primitive boolean on this line. A null isActive
        // therefore throws NullPointerException here.
        boolean isActive = (Boolean) kotlin.random.a_2.f(context,
                kotlin.random.a_2.l(jsonObj, "isActive", errorReporter), errorReporter,
                GiftButtonDeserializer$deserialize$$inlined$deserializeSafe$2.instance);
        Intrinsics.checkNotNull(isActive);

        TargetScreen screen = (TargetScreen) kotlin.random.a_2.f(context,
                kotlin.random.a_2.l(jsonObj, "screen", errorReporter), errorReporter,
                GiftButtonDeserializer$deserialize$$inlined$deserializeSafe$3.instance);
        // A null screen also throws, and none of the optional fields below are read.
        Intrinsics.checkNotNull(screen);


        // Optional fields follow one pattern. A missing key gives null, and a null from the nested
        // read is kept as null rather than failing the button.
        JsonElement additionalRaw = jsonObj.get("additional");
        Map<String, String> additional = additionalRaw == null ? null :
                kotlin.random.a_2.f(context, additionalRaw, errorReporter,
                        GiftButtonDeserializer$deserialize$lambda_0$$inlined$deserializeSafe$1.instance);

        JsonElement filmIdRaw = jsonObj.get("filmId");
        String filmId = filmIdRaw == null ? null :
                kotlin.random.a_2.f(context, filmIdRaw, errorReporter,
                        GiftButtonDeserializer$deserialize$lambda_1$$inlined$deserializeSafe$1.instance);

        JsonElement subscriptionRaw = jsonObj.get("subscription");
        String subscription = subscriptionRaw == null ? null :
                kotlin.random.a_2.f(context, subscriptionRaw, errorReporter,
                        GiftButtonDeserializer$deserialize$lambda_2$$inlined$deserializeSafe$1.instance);

        // startDate and endDate are read independently. Nothing here checks their order or
        // requires both.
        JsonElement startDateRaw = jsonObj.get("startDate");
        LocalDate startDate = startDateRaw == null ? null :
                kotlin.random.a_2.f(context, startDateRaw, errorReporter,
                        GiftButtonDeserializer$deserialize$lambda_3$$inlined$deserializeSafe$1.instance);

        JsonElement endDateRaw = jsonObj.get("endDate");
        LocalDate endDate = endDateRaw == null ? null :
                kotlin.random.a_2.f(context, endDateRaw, errorReporter,
                        GiftButtonDeserializer$deserialize$lambda_4$$inlined$deserializeSafe$1.instance);

        // These flags stay as nullable Boolean. null (absent) remains distinct from false.
        JsonElement newUsersOnlyRaw = jsonObj.get("newUsersOnly");
        Boolean newUsersOnly = newUsersOnlyRaw == null ? null :
                kotlin.random.a_2.f(context, newUsersOnlyRaw, errorReporter,
                        GiftButtonDeserializer$deserialize$lambda_5$$inlined$deserializeSafe$1.instance);

        JsonElement withoutSubscriptionOnlyRaw = jsonObj.get("withoutSubscriptionOnly");
        Boolean withoutSubscriptionOnly = withoutSubscriptionOnlyRaw == null ? null :
                kotlin.random.a_2.f(context, withoutSubscriptionOnlyRaw, errorReporter,
                        GiftButtonDeserializer$deserialize$lambda_6$$inlined$deserializeSafe$1.instance);

        JsonElement promocodeRaw = jsonObj.get("promocode");
        String promocode = promocodeRaw == null ? null :
                kotlin.random.a_2.f(context, promocodeRaw, errorReporter,
                        GiftButtonDeserializer$deserialize$lambda_7$$inlined$deserializeSafe$1.instance);

        JsonElement promoIdRaw = jsonObj.get("promoId");
        String promoId = promoIdRaw == null ? null :
                kotlin.random.a_2.f(context, promoIdRaw, errorReporter,
                        GiftButtonDeserializer$deserialize$lambda_8$$inlined$deserializeSafe$1.instance);

        JsonElement titleRaw = jsonObj.get("title");
        String title = titleRaw == null ? null :
                kotlin.random.a_2.f(context, titleRaw, errorReporter,
                        GiftButtonDeserializer$deserialize$lambda_9$$inlined$deserializeSafe$1.instance);

        JsonElement offerTextRaw = jsonObj.get("offerText");
        String offerText = offerTextRaw == null ? null :
                kotlin.random.a_2.f(context, offerTextRaw, errorReporter,
                        GiftButtonDeserializer$deserialize$lambda_10$$inlined$deserializeSafe$1.instance);

        JsonElement offerSubtextRaw = jsonObj.get("offerSubtext");
        String offerSubtext = offerSubtextRaw == null ? null :
                kotlin.random.a_2.f(context, offerSubtextRaw, errorReporter,
                        GiftButtonDeserializer$deserialize$lambda_11$$inlined$deserializeSafe$1.instance);

        // Argument order must match GiftButton's constructor. Neighbouring parameters share types
        // (several Strings, two LocalDates, two Booleans), so a swap would still compile but put
        // values in the wrong fields.
        return new GiftButton(caption, isActive, screen, additional, filmId, subscription,
                startDate, endDate, newUsersOnly, withoutSubscriptionOnly, promocode, promoId,
                title, offerText, offerSubtext);
    }
}
