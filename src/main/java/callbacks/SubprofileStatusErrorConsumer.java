package callbacks;

import io.reactivex.functions.Consumer;

import ru.syreno.domain.viewmodel.LeanbackBasePlayerViewModel;

/**
 * Takes a failed subprofile check of the player: the loading flag goes down, an auth error opens
 * authorization, and any other error ends playback as completed.
 */
public final class SubprofileStatusErrorConsumer implements Consumer<Throwable> {
    public final LeanbackBasePlayerViewModel<?> viewModel;

    public SubprofileStatusErrorConsumer(LeanbackBasePlayerViewModel<?> viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable error) {
        viewModel.getPlayingLiveData().postValue(false);
        if (!viewModel.handleAuthError(error)) {
            viewModel.onPlaybackCompleted();
        }
    }
}
