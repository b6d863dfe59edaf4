package screens

import g0.l_2

/**
 * The screen for entering a subscription promocode. Stateless; d() gives the default key.
 */
object SubscriptionPromocodeInputScreen : l_2 {
    override fun d(): String = l_2.a_2.a(this)
}
