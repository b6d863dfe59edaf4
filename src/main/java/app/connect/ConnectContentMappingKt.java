/*
 * Maps connect content identifiers onto player-queue enums. toEntityType is a one-to-one mapping
 * by type, with VARIOUS_TRACKS going to VARIOUS and UNKNOWN to UNSPECIFIED. toEntityContext
 * inspects the kind of id and chooses a specific context only for some track-list queues,
 * otherwise the default. Both reject null through the parameter check and throw
 * NoWhenBranchMatchedException for values they do not cover.
 */
package app.connect;

import com.yandex.media.cyvitec.service.PlayerQueue;
import com.yandex.music.sdk.connect.model.ConnectContentId;
import com.yandex.music.sdk.mediadata.content.ContentId;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectContentMappingKt {

    public static final PlayerQueue.EntityType toEntityType(final ConnectContentId.Type type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        final PlayerQueue.EntityType entityType;

        // A null type never reaches the switch because the check above throws first.
        switch (type) {
            case RADIO:
                entityType = PlayerQueue.EntityType.RADIO;
                break;
            case FM_RADIO:
                entityType = PlayerQueue.EntityType.FM_RADIO;
                break;
            case ALBUM:
                entityType = PlayerQueue.EntityType.ALBUM;
                break;
            case ARTIST:
                entityType = PlayerQueue.EntityType.ARTIST;
                break;
            case PLAYLIST:
                entityType = PlayerQueue.EntityType.PLAYLIST;
                break;
            case VARIOUS_TRACKS:
                entityType = PlayerQueue.EntityType.VARIOUS;
                break;
            case GENERATIVE:
                entityType = PlayerQueue.EntityType.GENERATIVE;
                break;
            case UNKNOWN:
                entityType = PlayerQueue.EntityType.UNSPECIFIED;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return entityType;
    }

    /**
     * Only a QueueId holding a TracksId of type MY_TRACKS, MY_DOWNLOADS or SEARCH yields a
     * non-default context. Every other accepted id, including VARIOUS track lists, radio and other
     * ids, yields BASED_ON_ENTITY_BY_DEFAULT.
     */
    public static final PlayerQueue.EntityContext toEntityContext(final ConnectContentId connectContentId) {
        Intrinsics.checkNotNullParameter(connectContentId, "<this>");
        final PlayerQueue.EntityContext entityContextModifyParentContextIfNeeded;

        if (connectContentId instanceof ConnectContentId.QueueId) {

            final ConnectContentId.QueueId queueId = (ConnectContentId.QueueId) connectContentId;
            final ContentId contentId = queueId.getQueueId();
            // Album, artist and playlist queues all use the default entity-based context.
            if (contentId instanceof ContentId.AlbumId) {
                entityContextModifyParentContextIfNeeded = PlayerQueue.EntityContext.BASED_ON_ENTITY_BY_DEFAULT;
            } else if (contentId instanceof ContentId.ArtistId) {
                entityContextModifyParentContextIfNeeded = PlayerQueue.EntityContext.BASED_ON_ENTITY_BY_DEFAULT;
            } else if (contentId instanceof ContentId.PlaylistId) {
                entityContextModifyParentContextIfNeeded = PlayerQueue.EntityContext.BASED_ON_ENTITY_BY_DEFAULT;
            } else {

                // Any ContentId subtype other than album, artist, playlist or tracks throws here.
                if (!(contentId instanceof ContentId.TracksId)) {
                    throw new NoWhenBranchMatchedException();
                }

                // For track-list queues the list type alone decides the context, for example
                // MY_DOWNLOADS maps to DOWNLOADED_TRACKS.
                final ContentId.TracksId.Type type = ((ContentId.TracksId) contentId).type;
                Intrinsics.checkNotNullParameter(type, "<this>");
                switch (type) {
                    case VARIOUS:
                        entityContextModifyParentContextIfNeeded = PlayerQueue.EntityContext.BASED_ON_ENTITY_BY_DEFAULT;
                        break;
                    case MY_TRACKS:
                        entityContextModifyParentContextIfNeeded = PlayerQueue.EntityContext.USER_TRACKS;
                        break;
                    case MY_DOWNLOADS:
                        entityContextModifyParentContextIfNeeded = PlayerQueue.EntityContext.DOWNLOADED_TRACKS;
                        break;
                    case SEARCH:
                        entityContextModifyParentContextIfNeeded = PlayerQueue.EntityContext.SEARCH;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }

        } else if (connectContentId instanceof ConnectContentId.RadioId) {
            entityContextModifyParentContextIfNeeded = PlayerQueue.EntityContext.BASED_ON_ENTITY_BY_DEFAULT;
        } else {

            // Ids that are neither QueueId, RadioId nor OtherId throw instead of falling back to
            // the default.
            if (!(connectContentId instanceof ConnectContentId.OtherId)) {
                throw new NoWhenBranchMatchedException();
            }

            entityContextModifyParentContextIfNeeded = PlayerQueue.EntityContext.BASED_ON_ENTITY_BY_DEFAULT;
        }

        return entityContextModifyParentContextIfNeeded;
    }
}
