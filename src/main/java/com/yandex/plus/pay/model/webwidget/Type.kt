package com.yandex.plus.pay.model.webwidget

/**
 * The kinds of message that the payment widget posts, by their "type" string.
 */
enum class Type(val type: String) {
    SUCCESS("success"),
    ERROR("error"),
    NEED_AUTH("needAuth"),
    OPEN_URL("openUrl"),
    ORDER_SUCCESS("orderSuccess"),
    PRICE_CHANGED("priceChanged"),
    PURCHASE_SUCCESS_DATA("purchaseSuccessData"),
    SELECTED_OPTION("selectedOption"),
    STATE("state"),
    UPDATE_HEIGHT("updateHeight")
}
