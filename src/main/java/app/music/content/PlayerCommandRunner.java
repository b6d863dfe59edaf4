package app.music.content;

import app.playback2.ExperimentsContainer;
import app.state.AppComponents;

import ru.syreno.domain.music.PlayerDelegate;

public final class PlayerCommandRunner implements ExperimentsContainer {

    public final AppComponents appComponents;

    public final PlayerDelegate delegate;

    public PlayerCommandRunner(AppComponents appComponents, PlayerDelegate playerDelegate) {
        this.appComponents = appComponents;
        this.delegate = playerDelegate;
    }

    @Override // app.playback2.ExperimentsContainer
    public void onChanged() {
        // The player control hands its new playback or radio queue to the delegate's playback
        // listener.
        this.appComponents.getPlayerControl().addListener(this.delegate.playbackListener);
    }
}
