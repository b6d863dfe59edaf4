package nl

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.PackageReference
import kotlin.reflect.KClass
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KFunction
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty0
import kotlin.reflect.KProperty1

/**
 * Creates Kotlin reflection objects.
 */
open class k_2 {

    /** Creates a Kotlin class wrapper for a Java class */
    open fun b(javaClass: Class<*>): KClass<*> {
        return ClassReference(javaClass);
    }

    /** Creates a Kotlin package wrapper */
    open fun c(javaClass: Class<*>, moduleName: String): KDeclarationContainer {
        return PackageReference(javaClass, moduleName);
    }

    /** Renders a lambda as a string */
    open fun h(lambda: Lambda<*>) : String {
        return i(lambda);
    }

    /** Renders a generic lambda as a string */
    open fun i(f: FunctionBase<*>): String {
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
    open fun a(f: FunctionReference): KFunction<*> {
        return f
    }

    open fun d(f: MutablePropertyReference0): KMutableProperty0<*> {
        return f
    }

    open fun e(f: MutablePropertyReference1): KMutableProperty1<*, *> {
        return f
    }

    open fun f(f: PropertyReference0): KProperty0<*> {
        return f
    }

    open fun g(f: PropertyReference1): KProperty1<*, *> {
        return f
    }
}
