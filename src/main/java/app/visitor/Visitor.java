/*
 * One typed method per node kind, so an implementation can produce a result of type R for any of
 * them.
 */
package app.visitor;

public interface Visitor <R> {

    R visitTrack(TrackNode node);

    R visitQueue(ConnectQueueVisitor node);

    R visitItem(MisaLixPlayable node);

}
