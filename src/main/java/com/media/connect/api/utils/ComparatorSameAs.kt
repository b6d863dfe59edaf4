/*
 * Treats two Playable values as the same item when they are one object or share both playableId
 * and playableType; other types throw.
 */
package com.media.connect.api.utils

import com.yandex.media.cyvitec.service.Playable

object ComparatorSameAs : (Any?, Any?) -> Any? {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val item = o as Playable
        val otherItem = o1 as Playable
        return item === otherItem || item.playableId == otherItem.playableId && item.playableType == otherItem.playableType
    }
}
