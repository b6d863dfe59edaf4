package screens

import g0.l_2

/**
 * The hidden test screen. Stateless; d() gives the default key.
 */
object HdTestScreen : l_2 {
    override fun d(): String = l_2.a_2.a(this)
}
