package ru.yandex.video.player.impl.utils

/**
 * Stand-in for the player library's observer list (the library is not in the tree). Callers lock
 * `observers` while they copy it, so an observer may add or remove observers while it is called.
 */
class ObserverDispatcher<T> {
    val observers: MutableSet<T> = LinkedHashSet()

    fun add(observer: T) = synchronized(observers) { observers.add(observer) }

    fun remove(observer: T) = synchronized(observers) { observers.remove(observer) }

    fun clear() = synchronized(observers) { observers.clear() }
}
