package orders

import com.yandex.plus.pay.api.BillingParseException
import com.yandex.plus.pay.api.OrderStatus

/**
 * The OrderStatus whose status string this is; any other string, null included, is a parse error.
 */
fun String?.toOrderStatus(): OrderStatus =
    OrderStatus.values().firstOrNull { it.status == this }
        ?: throw BillingParseException("Unknown order status $this")
