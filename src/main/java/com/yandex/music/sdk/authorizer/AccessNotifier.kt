package com.yandex.music.sdk.authorizer

import collections.ListenerList

/**
 * Класс управления слушателями доступа к приложению
 *
 */
class AccessNotifier {
    /**
     * Список слушателей
     */
    val listeners =
        ListenerList<GlobalAccessEventListener>()

    /**
     * Уведомить о запрете доступа к приложению
     *
     * @param accessLevel текущий уровень доступа к приложению
     * @param reason причина запрета
     */
    fun notifyAccessDenied(accessLevel: AccessLevel, reason: GlobalAccessEventListener.Reason) {
        // Every registered listener receives the same level and reason.
        listeners.notify { onAccessChanged(accessLevel, reason) }
    }
}
