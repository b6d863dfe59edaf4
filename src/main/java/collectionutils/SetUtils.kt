package collectionutils

object SetUtils {

    /** An immutable set of the one item. */
    @JvmStatic
    fun <T> singleton(item: T): Set<T> = java.util.Collections.singleton(item)
}
