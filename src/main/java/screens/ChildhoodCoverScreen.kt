package screens

import g0.l_2

/**
 * The childhood cover screen a promotion's page action opens. Stateless; d() gives the default key.
 */
object ChildhoodCoverScreen : l_2 {
    override fun d(): String = l_2.a_2.a(this)
}
