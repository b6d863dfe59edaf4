/*
 * Gives an IntArray content-based equality and hashing, so two wrappers of [1, 2] are equal.
 */
package taltenex

/**
 * Wrapper для IntArray, чтобы переопределить метод `equalsAndHashcode`.
 */
class IntArrayWrapper(@JvmField val values: IntArray) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check means a subclass instance never equals a base one.
        if (other?.javaClass != javaClass) return false
        other as IntArrayWrapper
        if (!values.contentEquals(other.values)) return false
        return true
    }

    override fun hashCode(): Int {
        return values.contentHashCode()
    }
}
