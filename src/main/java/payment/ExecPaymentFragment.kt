/*
 * The base subscription payment fragment, unchanged except that it also implements Marker.
 */
package payment

import ru.Marker
import ru.syreno.tv.presentation.payment.BaseExecSubscriptionPaymentFragment

internal class ExecPaymentFragment : BaseExecSubscriptionPaymentFragment(), Marker
