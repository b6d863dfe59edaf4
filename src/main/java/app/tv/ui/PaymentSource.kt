/*
 * The subscription new-card payment fragment as its base defines it, plus Marker.
 */
package app.tv.ui

import ru.Marker
import ru.syreno.tv.presentation.payment.BaseNewCardSubscriptionPaymentFragment

class PaymentSource : BaseNewCardSubscriptionPaymentFragment(), Marker
