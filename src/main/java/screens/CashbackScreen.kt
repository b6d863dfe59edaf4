package screens

import g0.l_2

/**
 * The cashback (wallet) screen. Stateless; d() gives the default key.
 */
object CashbackScreen : l_2 {
    override fun d(): String = l_2.a_2.a(this)
}
