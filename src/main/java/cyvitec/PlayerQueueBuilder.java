/*
 * A static helper that fills a protobuf PlayerQueue builder in one call and returns the built
 * message, keeping nothing between calls.
 */
package cyvitec;

import com.google.protobuf.StringValue;
import com.yandex.media.cyvitec.service.Playable;
import com.yandex.media.cyvitec.service.PlayerQueue;
import com.yandex.media.cyvitec.service.PlayerStateOptions;
import com.yandex.media.cyvitec.service.Shuffle;
import com.yandex.media.cyvitec.service.UpdateVersion;

import java.util.List;

/**
 * Builds the queue that the Cyvitec state stream publishes. The queue's source and its shuffle
 * order are optional fields: a null one stays unset rather than empty.
 */
public final class PlayerQueueBuilder {

    /**
     * Private, since only the static build is used.
     */
    private PlayerQueueBuilder() {
    }

    /**
     * currentPlayableIndex is copied as given with no range check against playables, for example 2
     * for the third entry.
     */
    public static PlayerQueue build(String entityId, PlayerQueue.EntityType entityType,
                                    PlayerQueue.EntityContext entityContext, int currentPlayableIndex,
                                    List<Playable> playables, String from, PlayerStateOptions options,
                                    Shuffle shuffle, UpdateVersion version) {
        // Protobuf setters reject null, so entityId, entityType, entityContext, options and
        // version must be non-null here.
        PlayerQueue.Builder builder = PlayerQueue.newBuilder()
                .setEntityId(entityId)
                .setEntityType(entityType)
                .setEntityContext(entityContext)
                .setCurrentPlayableIndex(currentPlayableIndex)
                .addAllPlayableList(playables)
                .setOptions(options)
                .setVersion(version);
        if (from != null) {
            // Wrapping in StringValue gives the field presence, which a plain proto3 string lacks.
            builder.setFromOptional(StringValue.of(from));
        }
        if (shuffle != null) {
            builder.setShuffleOptional(shuffle);
        }
        return builder.build();
    }
}
