package nl

import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.FunctionBase
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.internal.ReflectionFactoryImpl

/**
 * Static entry points that create Kotlin reflection objects through a [k_2].
 */
open class j_2 {

    companion object {

        /** Factory used to create Kotlin reflection objects */
        @JvmField
        val a: k_2

        init {
            var f: k_2? = null

            // Prefer the full reflection implementation when it can be instantiated.
            try {
                // Only these four failures fall back to the base k_2. Any other exception escapes
                // class initialization.
                f = ReflectionFactoryImpl::class.java.newInstance() as k_2
            }
            catch (ex: ClassCastException) {
            }
            catch (ex: ClassNotFoundException) {
            }
            catch (ex: InstantiationException) {
            }
            catch (ex: IllegalAccessException) {
            }

            // Use default implementation
            if (f == null) {
                f = k_2()
            }

            // a is fixed once at class initialization, and every static method here delegates to
            // it.
            a = f
        }

        /** An empty array of Kotlin classes */
        @JvmField
        val b: Array<KClass<*>> = emptyArray()

        /** Creates a Kotlin class wrapper for a Java class */
        @JvmStatic
        fun a(clazz: Class<*>): KClass<*> {
            return a.b(clazz)
        }

        /** Creates a mutable property reference */
        @JvmStatic
        fun b(f: MutablePropertyReference1): KMutableProperty1<*, *> {
            return a.e(f)
        }

        /** Creates a property reference */
        @JvmStatic
        fun c(f: PropertyReference1): KProperty1<*, *> {
            return a.g(f)
        }

        /** Renders a generic lambda as a string */
        @JvmStatic
        fun d(f: FunctionBase<*>): String {
            return a.i(f)
        }
    }
}
