/*
 * Builds, once at class load, a fixed lookup from each handled promocode validation failure reason
 * to the string resource id shown for it. The static initializer fills an array of seven Kotlin
 * pairs and passes it to mapOf, whose result becomes the only field; nothing else here reads or
 * writes it.
 */
package app.promocode;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import ru.syreno.data.model.payment.ValidateSubscriptionPromocodeReason;
import ru.syreno.zeasn.tv.R;

/**
 * String resources for promocode validation errors, keyed by the failure reason.
 */
public final class PromocodeErrorMessages {
    /**
     * Holds seven entries; a reason not listed yields null from get, so Java callers must check
     * before unboxing to int.
     */
    public static final Map<ValidateSubscriptionPromocodeReason, Integer> messageResIdByReason;

    static {
        // The array length must equal the number of slots filled below, so a new reason needs both
        // a larger array and a new pair.
        Pair[] pairs = new Pair[7];
        ValidateSubscriptionPromocodeReason reason = ValidateSubscriptionPromocodeReason.CODE_ALREADY_CONSUMED;
        Integer integer = R.string.subscription_promocode_error_already_consumed;
        pairs[0] = new Pair<>(reason, integer);
        ValidateSubscriptionPromocodeReason reason1 = ValidateSubscriptionPromocodeReason.CODE_ONLY_FOR_NEW_USERS;
        Integer integer1 = R.string.subscription_promocode_error_only_for_new_users;
        pairs[1] = new Pair<>(reason1, integer1);
        ValidateSubscriptionPromocodeReason reason2 = ValidateSubscriptionPromocodeReason.ONLY_FOR_WEB;
        Integer integer2 = R.string.subscription_promocode_error_only_for_web;
        pairs[2] = new Pair<>(reason2, integer2);
        ValidateSubscriptionPromocodeReason reason3 = ValidateSubscriptionPromocodeReason.ONLY_FOR_MOBILE;
        Integer integer3 = R.string.subscription_promocode_error_only_for_mobile;
        pairs[3] = new Pair<>(reason3, integer3);
        ValidateSubscriptionPromocodeReason reason4 = ValidateSubscriptionPromocodeReason.CODE_EXPIRED;
        Integer integer4 = R.string.subscription_promocode_error_code_expired;
        pairs[4] = new Pair<>(reason4, integer4);
        ValidateSubscriptionPromocodeReason reason5 = ValidateSubscriptionPromocodeReason.NOT_ALLOWED_IN_REGION;
        Integer integer5 = R.string.subscription_promocode_error_not_allowed_in_region;
        pairs[5] = new Pair<>(reason5, integer5);
        ValidateSubscriptionPromocodeReason reason6 = ValidateSubscriptionPromocodeReason.NOT_EXIST;
        // NOT_EXIST uses the promocode_error_not_exist resource, the only one here without the
        // subscription_ prefix.
        Integer integer6 = R.string.promocode_error_not_exist;
        pairs[6] = new Pair<>(reason6, integer6);
        messageResIdByReason = MapsKt.mapOf(pairs);
    }
}
