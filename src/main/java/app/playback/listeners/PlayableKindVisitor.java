package app.playback.listeners;

import app.visitor.MisaLixPlayable;
import app.visitor.ConnectQueueVisitor;
import app.visitor.TrackNode;
import app.visitor.Visitor;

/**
 * Stateless, so the shared INSTANCE serves every caller. Only a MisaLixPlayable item answers
 * TRUE; tracks and queues answer FALSE.
 */
public final class PlayableKindVisitor implements Visitor {
    public static final PlayableKindVisitor INSTANCE = new PlayableKindVisitor();

    @Override
    public Object visitTrack(TrackNode track) {
        return Boolean.FALSE;
    }

    @Override
    public Object visitQueue(ConnectQueueVisitor queue) {
        return Boolean.FALSE;
    }

    @Override
    public Object visitItem(MisaLixPlayable item) {
        return Boolean.TRUE;
    }
}
