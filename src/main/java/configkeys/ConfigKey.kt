package configkeys

/**
 * A config value whose type is not fixed by a type parameter; the flags give a Boolean default.
 */
interface ConfigKey : config2.ConfigKey<Any>
