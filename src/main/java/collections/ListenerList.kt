package collections

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Backed by a copy-on-write list, so forEach walks a snapshot. Listeners added or removed during
 * the loop don't affect it and cause no ConcurrentModificationException.
 */
class ListenerList<T> {
    @JvmField
    val items = CopyOnWriteArrayList<T>()

    fun forEach(action: (T) -> Unit) {
        for (item in items) {
            action(item)
        }
    }

    fun notify(action: T.() -> Unit) = forEach(action)

    fun add(listener: T) = items.add(listener)

    fun remove(listener: T) = items.remove(listener)

    fun addListener(listener: T) = add(listener)

    fun removeListener(listener: T) = remove(listener)

    operator fun contains(listener: T) = items.contains(listener)

    val size: Int
        get() = items.size

    fun clear() = items.clear()

    fun isEmpty() = items.isEmpty()
}
