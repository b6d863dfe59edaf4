/*
 * Visitor that extracts the underlying track object from each node kind and returns it as Object.
 */
package app.playback;

import app.visitor.MisaLixPlayable;
import app.visitor.ConnectQueueVisitor;
import app.visitor.TrackNode;
import app.visitor.Visitor;

public final class SourceVisitor implements Visitor {
    public static final SourceVisitor INSTANCE = new SourceVisitor();

    @Override
    public Object visitTrack(TrackNode node) {
        return node.item;
    }

    @Override
    public Object visitQueue(ConnectQueueVisitor node) {
        // misaLix's track takes precedence; node.track is used only when misaLix is null.
        return node.misaLix == null ? node.track : node.misaLix.track;
    }

    @Override
    public Object visitItem(MisaLixPlayable node) {
        return node.track;
    }
}
