package nl

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1

/**
 * Creates Kotlin reflection objects.
 */
open class k_2 {

    /** Creates a Kotlin class wrapper for a Java class */
    open fun b(javaClass: Class<*>): tl.d_2 {
        return b_2(javaClass);
    }

    /** Creates a Kotlin package wrapper */
    open fun c(javaClass: Class<*>, moduleName: String): tl.f_2 {
        return i_2(javaClass, moduleName);
    }

    /** Renders a lambda as a string */
    open fun h(lambda: Lambda<*>) : String {
        return i(lambda);
    }

    /** Renders a generic lambda as a string */
    open fun i(f: f_2): String {
        // Uses the first generic interface, so the class must implement at least one.
        // "kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>" becomes
        // "Function1<java.lang.String, kotlin.Unit>".
        val parameterizedName = f.javaClass.genericInterfaces[0].toString()
        val prefix = "kotlin.jvm.functions."
        return if (parameterizedName.startsWith(prefix)) {
            // If it's a standard Kotlin prefixed functionX<> use that to change the format to function#(...)
            parameterizedName.substring(prefix.length)
        } else {
            // Return the full parameterized name
            parameterizedName
        }
    }

    /**
     * Reference objects already implement the reflection interfaces, so the defaults return them
     * unchanged. Subclasses can override these to substitute their own objects.
     */
    open fun a(f: FunctionReference): tl.g_2 {
        return f
    }

    open fun d(f: MutablePropertyReference0): tl.h_2 {
        return f
    }

    open fun e(f: MutablePropertyReference1): tl.i_2 {
        return f
    }

    open fun f(f: PropertyReference0): tl.j_2 {
        return f
    }

    open fun g(f: PropertyReference1): tl.k_2 {
        return f
    }
}
