package products

import com.yandex.plus.pay.api.BillingParseException
import com.yandex.plus.pay.api.PaymentMethodType
import com.yandex.plus.pay.api.ProductType
import pay.support.PaymentParsers

/**
 * The ProductType whose type string this is; an unknown or missing one is a parse error.
 */
fun String?.toProductType(): ProductType =
    PaymentParsers.parseProductType(this ?: throw BillingParseException("No product type"))

/**
 * The same mapping, under the name the card products read it by.
 */
fun String?.asProductType(): ProductType = toProductType()

fun String.toPaymentMethodType(): PaymentMethodType = PaymentParsers.parsePaymentMethodType(this)
