package queue

import com.google.protobuf.StringValue
import com.yandex.media.cyvitec.service.Playable
import com.yandex.media.cyvitec.service.PlayerQueue
import com.yandex.media.cyvitec.service.PlayerStateOptions
import com.yandex.media.cyvitec.service.Shuffle
import com.yandex.media.cyvitec.service.UpdateVersion

/** Builds the player queue message that the connect state sends. */
object PlayerQueueFactory {

    /**
     * A null [from] or [shuffle] leaves that optional field unset.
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
    ): PlayerQueue = PlayerQueue.newBuilder().run {
        setEntityId(queueId)
        setEntityType(entityType)
        setEntityContext(entityContext)
        setCurrentPlayableIndex(currentPosition)
        addAllPlayableList(list)
        from?.let { setFromOptional(StringValue.of(it)) }
        setOptions(options)
        shuffle?.let { setShuffleOptional(it) }
        setVersion(version)
        build()
    }
}
