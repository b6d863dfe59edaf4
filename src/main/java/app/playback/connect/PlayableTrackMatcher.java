/*
 * Visitor that answers, as a boxed Boolean, whether a visited playable is the track named by
 * albumId, comparing track ids with null-tolerant equality.
 */
package app.playback.connect;

import app.visitor.MisaLixPlayable;
import app.visitor.ConnectQueueVisitor;
import app.visitor.TrackNode;
import app.visitor.Visitor;

import com.yandex.music.sdk.connect.model.ConnectRemotePlayable;
import com.yandex.music.sdk.mediadata.catalog.MisaLixAlbumId;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import playback2.ConnectTrack;

public final class PlayableTrackMatcher implements Visitor {

    public final MisaLixAlbumId albumId;

    public PlayableTrackMatcher(MisaLixAlbumId albumId) {
        this.albumId = albumId;
    }

    @Override
    public Object visitTrack(TrackNode trackNode) {
        // Track nodes are not handled; visiting one always throws.
        throw new UnsupportedOperationException("isTrackCurrent is not supported for this Playable type");
    }

    @Override
    public Object visitQueue(ConnectQueueVisitor connectQueueVisitor) {
        ConnectTrack track = connectQueueVisitor.track;
        ConnectRemotePlayable.Type type = track.source.getType();
        boolean isTrackCurrent = false;
        // Only a TRACK source is compared; LOCAL_TRACK, INFINITE and UNKNOWN sources stay false
        // even with a matching id, and any other type throws.
        switch (type) {
            case TRACK:
                isTrackCurrent = Intrinsics.areEqual(track.trackId.trackId, albumId.getTrackId());
                break;
            case LOCAL_TRACK:
            case INFINITE:
            case UNKNOWN:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return isTrackCurrent;
    }

    @Override
    public Object visitItem(MisaLixPlayable misaLixPlayable) {
        // Items are compared directly, with no check of their source type.
        return Intrinsics.areEqual(misaLixPlayable.track.trackId.trackId, albumId.getTrackId());
    }
}
