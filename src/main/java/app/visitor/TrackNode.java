/*
 * Visitable node wrapping a local track; accept routes any visitor to its visitTrack method.
 */
package app.visitor;

import playback2.LocalTrack;

public final class TrackNode implements Visitable {

    public final LocalTrack item;

    public TrackNode(LocalTrack item) {
        this.item = item;
    }

    @Override
    public <R> R accept(Visitor<R> visitor) {
        return visitor.visitTrack(this);
    }

}
