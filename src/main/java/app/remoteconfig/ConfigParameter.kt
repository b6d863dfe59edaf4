package app.remoteconfig

import configkeys.ConfigKey
import java.lang.reflect.Type

/**
 * One remote config value: a flag gives its key and default, the rest follows from them unless
 * the flag gives it too.
 */
interface ConfigParameter : ConfigKey {

    /** The key under which a local override of the value is stored. */
    fun getOverrideKey(): String = getKey()

    override fun getName(): String = getKey()

    override fun getPath(): String = "featureflags/" + getKey()

    override fun getType(): Type = getDefaultValue().javaClass
}
