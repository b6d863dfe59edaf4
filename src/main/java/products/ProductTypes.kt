package products

import billing.dto.PriceDto
import com.yandex.plus.pay.api.BillingParseException
import com.yandex.plus.pay.api.PaymentMethodType
import com.yandex.plus.pay.api.ProductType
import com.yandex.plus.pay.model.InternalPrice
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

/**
 * The price a product of the settings carries; a missing or unreadable amount, or a missing
 * currency, is a parse error.
 */
internal fun PriceDto.toInternalPrice(): InternalPrice {
    val value = amount ?: throw BillingParseException("amount cannot be null")
    val number = value.toBigDecimalOrNull() ?: throw BillingParseException("Cannot parse $value to BigDecimal")
    return InternalPrice(number, currency ?: throw BillingParseException("Currency code is null"))
}
