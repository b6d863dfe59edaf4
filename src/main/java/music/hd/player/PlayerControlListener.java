/*
 * Handles the outcome of starting the player. On success it records an open event on the
 * big-player stats and logs it. On error it closes the screen when a navigator was given,
 * publishes that the scenario finished, resets the holder's user id to 0 and logs the error type.
 */
package music.hd.player;

import com.yandex.music.sdk.api.content.control.ContentControlEventListener;

import app.android.res.Navigator;

import logging.Logger;

import app.scenario.state.MusicSdkUiHolder;
import app.scenario.state.ScenarioInformerAccess;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.viewmodel.music.HdMusicPlayerViewModel;

public final class PlayerControlListener implements ContentControlEventListener {
    public final Navigator callback;
    public final HdMusicPlayerViewModel viewModel;

    public PlayerControlListener(Navigator callback, HdMusicPlayerViewModel viewModel) {
        this.callback = callback;
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess() {
        AnalyticsHelper.logAction("show", "open", this.viewModel.musicBigPlayerStat.reporter);
        Logger.instance.log("startPlayer success");
    }

    @Override
    public void onError(ContentControlEventListener.ErrorType error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // The navigator may be null; the remaining error steps run either way.
        Navigator navigator = this.callback;
        if (navigator != null) {
            navigator.close();
        }
        ScenarioInformerAccess.INSTANCE.informer.publishScenarioFinished();
        MusicSdkUiHolder.INSTANCE.updateUserId(0L);
        Logger.instance.log("startPlayer error " + error);
    }
}
