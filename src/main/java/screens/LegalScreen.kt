package screens

import g0.l_2

/**
 * The legal documents screen. Stateless; d() gives the default key.
 */
object LegalScreen : l_2 {
    override fun d(): String = l_2.a_2.a(this)
}
