package controlview;

import android.content.Context;

import com.yandex.music.sdk.helper.ui.views.control.ControlCommonView;

import compare.g_2;

import radioapi.CurrentStationSource;
import radioapi.RadioPlayback;
import radioapi.RadioPlaybackListener;
import radioapi.RadioPlaybackQueue;

public final class RadioControlPresenter extends ControlPresenter {
    public final RadioPlaybackListener radioListener;
    public RadioPlayback radioPlayback;

    public RadioControlPresenter(Context context) {
        super(context);
        this.radioListener = new RadioPlaybackListener() {
            @Override
            public void onCurrentStationChanged(CurrentStationSource currentStationSource) {
                g_2.f(currentStationSource, "currentStation");
            }

            @Override
            public void onQueueChanged(RadioPlaybackQueue source) {
                // Queue changes go to the interface's default implementation; only actions changes
                // update the buttons.
                RadioPlaybackListener.DefaultImpls.onQueueChanged(this, source);
            }

            @Override
            public void onActionsChanged(RadioPlayback.Actions actions) {
                g_2.f(actions, "actions");
                RadioControlPresenter.this.updateActions(actions);
            }
        };
    }

    @Override
    public void refresh() {
        playButtonPresenter.updateView();
        attractiveButtonsPresenter.updateButtons();
        RadioPlayback playback = this.radioPlayback;
        // When radioPlayback is null, updateActions gets null and disables both buttons.
        updateActions(playback == null ? null : playback.getActions());
    }

    @Override
    public void unbind() {
        RadioPlayback playback = this.radioPlayback;
        if (playback != null) {
            // The radio listener is removed before super.unbind drops the shared view and player
            // listeners.
            playback.removeListener(radioListener);
        }
        this.radioPlayback = null;
        super.unbind();
    }

    @Override
    public void skipNext() {
        // skipNext and skipPrevious do nothing while no radio playback is set.
        RadioPlayback playback = this.radioPlayback;
        if (playback != null) {
            playback.next();
        }
    }

    @Override
    public void skipPrevious() {
        RadioPlayback playback = this.radioPlayback;
        if (playback != null) {
            playback.previous();
        }
    }

    public final void updateActions(RadioPlayback.Actions actions) {
        ControlCommonView controlCommonView = controlView;
        if (controlCommonView != null) {
            boolean z = true;
            // Null actions disable both buttons; the view is left untouched while none is bound.
            boolean success = (actions == null ? false : actions.skip) || (actions == null ? false : actions.prev);
            if (actions == null) {
                z = false;
            } else {
                z = actions.replay;
            }
            controlCommonView.setPreviousNextEnabled(success, z);
        }
    }
}
