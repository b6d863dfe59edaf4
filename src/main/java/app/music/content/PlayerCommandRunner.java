package app.music.content;

import app.playback2.PlaybackCommand;
import app.state.AppComponents;

import ru.syreno.domain.music.PlayerDelegate;

public final class PlayerCommandRunner implements PlaybackCommand {

    public final AppComponents appComponents;

    public final PlayerDelegate delegate;

    public PlayerCommandRunner(AppComponents appComponents, PlayerDelegate playerDelegate) {
        this.appComponents = appComponents;
        this.delegate = playerDelegate;
    }

    @Override // app.playback2.PlaybackCommand
    public void run() {
        // Only detaches the delegate's playback listener from the queue, so it must be the same
        // listener instance that was added.
        this.appComponents.getPlaybackQueue().removeListener(this.delegate.playbackListener);
    }
}
