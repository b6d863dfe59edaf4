/*
 * Builds a ConnectTrack from a remote playable, its content id and a duration, and gives each call
 * a fresh number from the shared BaseTrack counter. Only a queue whose content is an album passes
 * its album id on. Artist, playlist and tracks queues, radio ids and other ids yield a null album
 * id, and any other subtype throws NoWhenBranchMatchedException.
 */
package playback.connect;

import com.yandex.music.sdk.connect.model.ConnectContentId;
import com.yandex.music.sdk.connect.model.ConnectRemotePlayable;
import com.yandex.music.sdk.mediadata.content.CompositeTrackId;
import com.yandex.music.sdk.mediadata.content.ContentId;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.NoWhenBranchMatchedException;
import playback2.BaseTrack;
import playback2.ConnectTrack;

/**
 * Creates tracks for playables of the remote CONNECT queue.
 */
public final class ConnectTrackFactory {

    public static final ConnectTrackFactory INSTANCE = null;

    public static ConnectContentId queueContentId;

    public static final ReentrantLock lock = new ReentrantLock();

    public static final Map<ConnectRemotePlayable, ConnectTrack> cache = new LinkedHashMap<>();

    public static final ConnectTrack createTrack(
            ConnectRemotePlayable remote,
            ConnectContentId contentId,
            long duration
    ) {
        CompositeTrackId trackId = remote.getTrackId();
        String title = remote.getTitle();
        // Taken and incremented before the content id is checked, so a call that throws still uses
        // up a number.
        int trackNumber = BaseTrack.ID_COUNTER.getAndIncrement();
        // only album queues carry an album id
        String albumId;
        if (contentId instanceof ConnectContentId.QueueId) {
            ContentId queueContent = ((ConnectContentId.QueueId) contentId).getQueueId();
            if (queueContent instanceof ContentId.AlbumId) {
                albumId = ((ContentId.AlbumId) queueContent).albumId;
            } else {
                // Only the listed subtypes are accepted; for example, a PlaylistId queue reaches
                // albumId = null, while an unknown ContentId subclass throws.
                if (!(queueContent instanceof ContentId.ArtistId) && !(queueContent instanceof ContentId.PlaylistId)
                        && !(queueContent instanceof ContentId.TracksId)) {
                    throw new NoWhenBranchMatchedException();
                }
                albumId = null;
            }
        } else {
            // A null contentId fails both instanceof checks and also throws here.
            if (!(contentId instanceof ConnectContentId.RadioId) && !(contentId instanceof ConnectContentId.OtherId)) {
                throw new NoWhenBranchMatchedException();
            }
            albumId = null;
        }

        return new ConnectTrack(
                trackId, title, duration, trackNumber,
                albumId, remote, contentId
        );
    }
}
