/*
 * Gives queue building a static entry point: create passes every argument, in the same order, to
 * PlayerQueueBuilder.build and returns its result unchanged.
 */
package queue

import com.yandex.media.cyvitec.service.Playable
import com.yandex.media.cyvitec.service.PlayerQueue
import com.yandex.media.cyvitec.service.PlayerStateOptions
import com.yandex.media.cyvitec.service.Shuffle
import com.yandex.media.cyvitec.service.UpdateVersion
import cyvitec.PlayerQueueBuilder

/** Builds the player queue message that the connect state sends: the same queue as [PlayerQueueBuilder]. */
object PlayerQueueFactory {

    /**
     * JvmStatic lets Java call PlayerQueueFactory.create directly, and from and shuffle may be
     * null and are passed on as they are.
     */
    @JvmStatic
    fun create(
        queueId: String,
        entityType: PlayerQueue.EntityType,
        entityContext: PlayerQueue.EntityContext,
        currentPosition: Int,
        list: List<Playable>,
        from: String?,
        options: PlayerStateOptions,
        shuffle: Shuffle?,
        version: UpdateVersion,
    ): PlayerQueue = PlayerQueueBuilder.build(queueId, entityType, entityContext, currentPosition, list, from, options, shuffle, version)
}
