package app.visitor;

import playback2.ConnectTrack;

/**
 * A track of a connect queue, with its catalog playable when the queue's metadata has one.
 */
public final class ConnectQueueVisitor implements Visitable {

    public final ConnectTrack track;

    public final MisaLixPlayable misaLix;

    public ConnectQueueVisitor(ConnectTrack track, MisaLixPlayable misaLix) {
        this.track = track;
        this.misaLix = misaLix;
    }

    @Override
    public <R> R accept(Visitor<R> visitor) {
        return visitor.visitQueue(this);
    }

}
