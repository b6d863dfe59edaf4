/*
 * Builds a Kotlin mutable property reference with one receiver from owner class, name, signature
 * and flags.
 */
package reflect.props

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1

public fun mutableProperty1(owner: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<*, *> =
    Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))
