package reflection

import java.lang.reflect.Method

/**
 * The public method of this class with the given name and parameter types, or null when there is
 * none or it does not return returnType.
 */
fun Class<*>.findMethod(name: String, returnType: Class<*>, vararg parameterTypes: Class<*>): Method? =
    runCatching { getMethod(name, *parameterTypes) }.getOrNull()?.takeIf { it.returnType == returnType }
