/*
 * Lists the reasons a subscription promocode check can report, each bound by Gson's
 * @SerializedName to a hyphenated JSON string. Constant names and wire strings differ in places:
 * NOT_EXIST reads "code-not-exists", and NOT_ALLOWED_IN_REGION reads
 * "code-not-allowed-in-current-region". Parsing therefore depends on the strings, not on the
 * constant names.
 */
package ru.syreno.data.model.payment

import app.adapter.RuntimeFieldAnnotation
import com.google.gson.annotations.SerializedName

enum class ValidateSubscriptionPromocodeReason {
    @SerializedName("code-only-for-web")
    ONLY_FOR_WEB,
    @SerializedName("code-only-for-mobile")
    ONLY_FOR_MOBILE,
    @SerializedName("code-already-consumed")
    CODE_ALREADY_CONSUMED,
    @SerializedName("code-only-for-new-users")
    CODE_ONLY_FOR_NEW_USERS,
    @SerializedName("user-temporary-banned")
    USER_TEMPORARY_BANNED,
    @SerializedName("user-has-temporary-campaign-restrictions")
    USER_HAS_TEMPORARY_CAMPAIGN_RESTRICTIONS,
    @SerializedName("failed-to-create-payment")
    FAILED_TO_CREATE_PAYMENT,
    @SerializedName("code-expired")
    CODE_EXPIRED,
    @SerializedName("allow-billing-product")
    ALLOW_BILLING_PRODUCT,
    @SerializedName("code-not-allowed-in-current-region")
    NOT_ALLOWED_IN_REGION,
    @SerializedName("code-not-for-ott-subscriptions")
    NOT_FOR_OTT_SUBSCRIPTIONS,
    @SerializedName("code-not-exists")
    NOT_EXIST,

    @SerializedName("success")
    SUCCESS,

    /**
     * UNKNOWN has no wire string of its own and carries the RuntimeFieldAnnotation marker instead.
     */
    @RuntimeFieldAnnotation
    UNKNOWN
}
