/*
 * Reasons the server returns for a subscription promocode activation attempt. Gson maps each wire
 * string to a constant, and most of them describe why the code or user was refused.
 */
package ru.syreno.data.model.payment

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName

enum class SubscriptionPromocodeActivationReason {
    @SerializedName("code-already-consumed")
    CODE_ALREADY_CONSUMED,

    @SerializedName("code-expired")
    CODE_EXPIRED,

    @SerializedName("code-only-for-new-users")
    CODE_ONLY_FOR_NEW_USERS,

    /**
     * Several constant names drop the code- prefix of their key. Gson matches on the key, so
     * renaming a constant does not change parsing, but editing a key does.
     */
    @SerializedName("code-not-exists")
    NOT_EXIST,

    @SerializedName("code-only-for-web")
    ONLY_FOR_WEB,

    @SerializedName("code-only-for-mobile")
    ONLY_FOR_MOBILE,

    @SerializedName("code-not-allowed-in-current-region")
    NOT_ALLOWED_IN_REGION,

    @SerializedName("user-temporary-banned")
    USER_TEMPORARY_BANNED,

    @SerializedName("user-has-temporary-campaign-restrictions")
    USER_HAS_TEMPORARY_CAMPAIGN_RESTRICTIONS,

    @SerializedName("failed-to-create-payment")
    FAILED_TO_CREATE_PAYMENT,

    @SerializedName("allow-billing-product")
    ALLOW_BILLING_PRODUCT,

    @SerializedName("code-not-for-ott-subscriptions")
    NOT_FOR_OTT_SUBSCRIPTIONS,

    @SerializedName("promo-code-info-not-available")
    INFO_NOT_AVAILABLE,

    /**
     * These two keys are capitalised and unhyphenated, unlike the rest. Gson compares keys
     * exactly, so the server must send them in this form.
     */
    @SerializedName("Prototypenotfound")
    PROTOTYPE_NOT_FOUND,

    @SerializedName("Promocodeactivationfailed")
    DEACTIVATION_FAILED,

    @SerializedName("success")
    SUCCESS,

    @RuntimeFieldAnnotation
    UNKNOWN
}
