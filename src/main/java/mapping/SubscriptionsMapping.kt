package mapping

import app.datetime2.DateFormatter
import app.model3.Subscriptions2
import dto2.SubscriptionsDto
import java.util.Locale

private val expiryFormat = DateFormatter("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)

/**
 * The latest parsable date of expires is the expiry date, null when there is none.
 */
fun SubscriptionsDto.toExpiry(): Subscriptions2 =
    Subscriptions2(hasSubscription ?: false, expires?.mapNotNull { expiryFormat.parse3(it) }?.maxOrNull())
