/*
 * Reads Android system properties by reflection on android.os.SystemProperties, which is loaded
 * through the context's class loader when the object is built. If that lookup fails, the error is
 * logged and get returns null for every key. The method handles are looked up lazily, on first
 * use.
 */
package ru.syreno.domain.utils

import android.content.Context
import app.android.res.BuildPropertyReader
import java.lang.reflect.Method
import logging.Logger
import reflection.findMethod

/**
 * A wrapper for SystemProperties reflection calls
 */
class BuildPropsImpl(context: Context) : BuildPropertyReader {

    /**
     * Passing true for initialize runs the class's static initializer before any of its methods
     * are invoked.
     */
    private val systemPropertiesClass: Class<*>? = runCatching {
        Class.forName("android.os.SystemProperties", true, context.javaClass.classLoader)
    }.onFailure { Logger.e(it) }.getOrNull()

    private val getString: Method? by lazy {
        systemPropertiesClass?.findMethod("get", String::class.java, String::class.java)
    }

    private val getStringDef: Method? by lazy {
        systemPropertiesClass?.findMethod("get", String::class.java, String::class.java, String::class.java)
    }

    private val getIntDef: Method? by lazy {
        systemPropertiesClass?.findMethod("getInt", Int::class.java, String::class.java, Int::class.java)
    }

    private val getLongDef: Method? by lazy {
        systemPropertiesClass?.findMethod("getLong", Long::class.java, String::class.java, Long::class.java)
    }

    private val getBooleanDef: Method? by lazy {
        systemPropertiesClass?.findMethod("getBoolean", Boolean::class.java, String::class.java, Boolean::class.java)
    }

    override fun get(key: String): String? =
        getString?.let { method ->
            val propertiesClass = systemPropertiesClass!!
            runCatching { method.invoke(propertiesClass, key) as? String }
                .onFailure { Logger.e(it) }
                .getOrNull()
                ?.takeIf { it.isNotEmpty() }
        }
}
