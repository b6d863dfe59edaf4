/*
 * Visitor that maps each playable node kind to a PlaybackActions value. Every branch builds one
 * with all three flags set to true.
 */
package app.playback;

import app.visitor.MisaLixPlayable;
import app.visitor.ConnectQueueVisitor;
import app.visitor.TrackNode;
import app.visitor.Visitor;

import com.yandex.music.sdk.playback.conductor.PlaybackActions;

public final class PlaybackActionsVisitor implements Visitor<PlaybackActions> {

    /**
     * The visitor holds no state, so a single shared instance is enough.
     */
    public static final PlaybackActionsVisitor INSTANCE = new PlaybackActionsVisitor();

    @Override
    public PlaybackActions visitTrack(TrackNode node) {
        return new PlaybackActions(true, true, true);
    }

    @Override
    public PlaybackActions visitQueue(ConnectQueueVisitor node) {
        return node.misaLix == null ? new PlaybackActions(true, true, true) : new PlaybackActions(true, true, true);
    }

    @Override
    public PlaybackActions visitItem(MisaLixPlayable node) {
         return new PlaybackActions(true, true, true);
    }

}
