package app.reflect

import kotlin.jvm.internal.PropertyReference1Impl
import compare.j_2
import tl.k_2

object PropertyFactory {
    @JvmStatic
    fun createProperty(owner: Class<*>, name: String, signature: String, flags: Int): k_2 {
        val property1 = PropertyReference1Impl(owner, name, signature, flags)
        return j_2.c(property1)
    }
}
