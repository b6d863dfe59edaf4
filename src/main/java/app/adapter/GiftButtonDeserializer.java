/*
 * Reads a GiftButton from a JSON object field by field. Three fields, caption, isActive and
 * screen, are fetched through a_2.l and must not end up null; a null value ends deserialization
 * with an exception. The other twelve fields are optional. For each, get is used, and an absent
 * key gives null without calling a_2.f. A present key is converted through a_2.f with its own
 * singleton lambda. All values are then passed by position to the GiftButton constructor.
 */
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

import ru.syreno.data.adapter.GiftButtonSafeString;
import ru.syreno.data.adapter.GiftButtonSafeBoolean;
import ru.syreno.data.adapter.GiftButtonSafeTargetScreen;
import ru.syreno.data.adapter.GiftButtonLambda0;
import ru.syreno.data.adapter.GiftButtonLambda1;
import ru.syreno.data.adapter.GiftButtonLambda10;
import ru.syreno.data.adapter.GiftButtonLambda11;
import ru.syreno.data.adapter.GiftButtonLambda2;
import ru.syreno.data.adapter.GiftButtonLambda3;
import ru.syreno.data.adapter.GiftButtonLambda4;
import ru.syreno.data.adapter.GiftButtonLambda5;
import ru.syreno.data.adapter.GiftButtonLambda6;
import ru.syreno.data.adapter.GiftButtonLambda7;
import ru.syreno.data.adapter.GiftButtonLambda8;
import ru.syreno.data.adapter.GiftButtonLambda9;
import ru.syreno.data.model.gift.GiftButton;
import ru.syreno.data.model.gift.TargetScreen;

/**
 * errorReporter comes from the superclass, and every a_2 call below is given it.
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

        // This is a required field. No test for an absent key is made before conversion. The cast
        // and checkNotNull turn a null into an exception, not a null property.
        String caption = (String) kotlin.random.a_2.f(context,
                kotlin.random.a_2.l(jsonObj, "caption", errorReporter), errorReporter,
                GiftButtonSafeString.INSTANCE);
        Intrinsics.checkNotNull(caption);

        // The value is unboxed into a primitive boolean, so a null result throws at the unboxing
        // itself.
        boolean isActive = (Boolean) kotlin.random.a_2.f(context,
                kotlin.random.a_2.l(jsonObj, "isActive", errorReporter), errorReporter,
                GiftButtonSafeBoolean.INSTANCE);
        Intrinsics.checkNotNull(isActive);

        // Same required pattern as caption, yielding a TargetScreen.
        TargetScreen screen = (TargetScreen) kotlin.random.a_2.f(context,
                kotlin.random.a_2.l(jsonObj, "screen", errorReporter), errorReporter,
                GiftButtonSafeTargetScreen.INSTANCE);
        Intrinsics.checkNotNull(screen);


        // Optional fields start here. An absent key leaves the value null and skips a_2.f. A key
        // present with a JSON null value is still a non-null element and is passed on.
        JsonElement additionalRaw = jsonObj.get("additional");
        // The raw Map cast is unchecked, so the key and value types rest on what GiftButtonLambda0
        // produces.
        Map<String, String> additional = additionalRaw == null ? null :
                (Map) kotlin.random.a_2.f(context, additionalRaw, errorReporter,
                        GiftButtonLambda0.INSTANCE);

        JsonElement filmIdRaw = jsonObj.get("filmId");
        String filmId = filmIdRaw == null ? null :
                kotlin.random.a_2.f(context, filmIdRaw, errorReporter,
                        GiftButtonLambda1.INSTANCE);

        JsonElement subscriptionRaw = jsonObj.get("subscription");
        String subscription = subscriptionRaw == null ? null :
                kotlin.random.a_2.f(context, subscriptionRaw, errorReporter,
                        GiftButtonLambda2.INSTANCE);

        // Both dates are LocalDate values with no time or zone. The string-to-date conversion is
        // done by the lambda, not by this class.
        JsonElement startDateRaw = jsonObj.get("startDate");
        LocalDate startDate = startDateRaw == null ? null :
                kotlin.random.a_2.f(context, startDateRaw, errorReporter,
                        GiftButtonLambda3.INSTANCE);

        JsonElement endDateRaw = jsonObj.get("endDate");
        LocalDate endDate = endDateRaw == null ? null :
                kotlin.random.a_2.f(context, endDateRaw, errorReporter,
                        GiftButtonLambda4.INSTANCE);

        // Boxed Boolean, unlike isActive, so null reaches the constructor when the key is absent.
        JsonElement newUsersOnlyRaw = jsonObj.get("newUsersOnly");
        Boolean newUsersOnly = newUsersOnlyRaw == null ? null :
                kotlin.random.a_2.f(context, newUsersOnlyRaw, errorReporter,
                        GiftButtonLambda5.INSTANCE);

        JsonElement withoutSubscriptionOnlyRaw = jsonObj.get("withoutSubscriptionOnly");
        Boolean withoutSubscriptionOnly = withoutSubscriptionOnlyRaw == null ? null :
                kotlin.random.a_2.f(context, withoutSubscriptionOnlyRaw, errorReporter,
                        GiftButtonLambda6.INSTANCE);

        JsonElement promocodeRaw = jsonObj.get("promocode");
        String promocode = promocodeRaw == null ? null :
                kotlin.random.a_2.f(context, promocodeRaw, errorReporter,
                        GiftButtonLambda7.INSTANCE);

        JsonElement promoIdRaw = jsonObj.get("promoId");
        String promoId = promoIdRaw == null ? null :
                kotlin.random.a_2.f(context, promoIdRaw, errorReporter,
                        GiftButtonLambda8.INSTANCE);

        JsonElement titleRaw = jsonObj.get("title");
        String title = titleRaw == null ? null :
                kotlin.random.a_2.f(context, titleRaw, errorReporter,
                        GiftButtonLambda9.INSTANCE);

        JsonElement offerTextRaw = jsonObj.get("offerText");
        String offerText = offerTextRaw == null ? null :
                kotlin.random.a_2.f(context, offerTextRaw, errorReporter,
                        GiftButtonLambda10.INSTANCE);

        JsonElement offerSubtextRaw = jsonObj.get("offerSubtext");
        String offerSubtext = offerSubtextRaw == null ? null :
                kotlin.random.a_2.f(context, offerSubtextRaw, errorReporter,
                        GiftButtonLambda11.INSTANCE);

        // Argument order must match the GiftButton constructor exactly. Neighbouring arguments
        // share a type, String or LocalDate, so a swap would still compile.
        return new GiftButton(caption, isActive, screen, additional, filmId, subscription,
                startDate, endDate, newUsersOnly, withoutSubscriptionOnly, promocode, promoId,
                title, offerText, offerSubtext);
    }
}
