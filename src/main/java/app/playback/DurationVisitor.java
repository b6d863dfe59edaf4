/*
 * Visitor that yields a Long duration for each kind of playable node, through one shared instance.
 */
package app.playback;

import app.visitor.MisaLixPlayable;
import app.visitor.ConnectQueueVisitor;
import app.visitor.TrackNode;
import app.visitor.Visitor;

import java.util.Objects;

public final class DurationVisitor implements Visitor {

    public static final DurationVisitor INSTANCE = new DurationVisitor();

    @Override
    public Long visitTrack(TrackNode node) {
        // Throws NullPointerException when the node has no item; otherwise the result is 0.
        Objects.requireNonNull(node.item);
        return 0L;
    }

    @Override
    public Long visitQueue(ConnectQueueVisitor node) {
        // Uses the misaLix duration when misaLix is present, and the track's duration otherwise.
        return node.misaLix == null ? node.track.duration : node.misaLix.duration();
    }

    @Override
    public Long visitItem(MisaLixPlayable node) {
        return node.duration();
    }

}
