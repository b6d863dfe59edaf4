package error

/**
 * A value that may be absent; an empty holder carries null. Two holders are equal when their values
 * are.
 */
data class ValueHolder<T>(@JvmField val value: T? = null) {

    /**
     * The form with a defaults mask: bit 1 leaves the value out.
     */
    constructor(value: T?, defaults: Int) : this(if (defaults and 1 != 0) null else value)
}
