/*
 * Groups two enums of numeric status codes for a billing gate, one for error statuses and one for
 * order states. Each constant carries its code in the code property. Callers must compare exact
 * integer values to match a constant.
 */
package com.yandex.plus.pay.api

import android.content.Context

public class HuaweiBillingGate(
    context: Context
) {

    /**
     * The codes sit in separate clusters: 1000 and 1001, 6001 to 6006, 907135000 to 907135007, and
     * 907135700 to 907135703. Inside each cluster they are consecutive, but there are large gaps
     * between clusters.
     */
    enum class HuaweiErrorStatus(
        val code: Int
    ) {
        API_UNAVAILABLE(1000),
        API_CLIENT_EXPIRED(1001),

        ARGUMENTS_INVALID(907135000),
        INTERNAL_ERROR(907135001),
        NAMING_INVALID(907135002),
        CLIENT_API_INVALID(907135003),
        EXECUTE_TIMEOUT(907135004),
        NOT_IN_SERVICE(907135005),
        SESSION_INVALID(907135006),
        HMS_VERSION_CONFIGER_INVALID(907135007),

        WAITING_CONNECT(6001),
        AUTH_INFO_NOT_EXIST(6002),
        CERT_FINGERPRINT_ERROR(6003),
        PERMISSION_NOT_EXIST(6004),
        PERMISSION_NOT_AUTHORIZED(6005),
        PERMISSION_EXPIRED(6006),

        GET_SCOPE_ERROR(907135700),
        SCOPE_LIST_EMPTY(907135701),
        CERT_FINGERPRINT_EMPTY(907135702),
        PERMISSION_LIST_EMPTY(907135703);

        companion object {
        }
    }

    /**
     * ORDER_STATE_SUCCESS carries 0 and ORDER_STATE_FAILED carries -1. The remaining constants use
     * codes from 60000 to 60056 with gaps, for example 60007 jumping to 60020 and then to 60050.
     */
    enum class HuaweiOrderStatus(
        val code: Int
    ) {

        ORDER_STATE_SUCCESS(0),

        ORDER_STATE_FAILED(-1),

        ORDER_STATE_CANCEL(60000),

        ORDER_STATE_PARAM_ERROR(60001),

        ORDER_STATE_IAP_NOT_ACTIVATED(60002),

        ORDER_STATE_PRODUCT_INVALID(60003),

        ORDER_STATE_CALLS_FREQUENT(60004),

        ORDER_STATE_NET_ERROR(60005),

        ORDER_STATE_PMS_TYPE_NOT_MATCH(60006),

        ORDER_STATE_PRODUCT_COUNTRY_NOT_SUPPORTED(60007),

        ORDER_VR_UNINSTALL_ERROR(60020),

        ORDER_HWID_NOT_LOGIN(60050),

        ORDER_PRODUCT_OWNED(60051),

        ORDER_PRODUCT_NOT_OWNED(60052),

        ORDER_PRODUCT_CONSUMED(60053),

        ORDER_ACCOUNT_AREA_NOT_SUPPORTED(60054),

        ORDER_NOT_ACCEPT_AGREEMENT(60055),

        ORDER_HIGH_RISK_OPERATIONS(60056);

        companion object {
        }
    }
}
