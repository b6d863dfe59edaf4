/*
 * Control-strip presenter for radio playback. It mirrors the radio's available actions onto the
 * previous and next buttons, and it routes the strip's skip clicks to the RadioPlayback when one
 * is set.
 */
package controlview;

import android.content.Context;

import com.yandex.music.sdk.helper.ui.views.control.ControlCommonView;

import kotlin.jvm.internal.Intrinsics;

import app.radio.CurrentStationSource;
import app.radio.RadioPlayback;
import app.radio.RadioListener;
import app.radio.RadioPlaybackQueue;

public final class RadioControlPresenter extends ControlPresenter {
    public final RadioListener radioListener;
    public RadioPlayback radioPlayback;

    public RadioControlPresenter(Context context) {
        super(context);
        this.radioListener = new RadioListener() {
            @Override
            public void onCurrentStationChanged(CurrentStationSource currentStationSource) {
                // Station and queue changes leave the strip alone; only action changes redraw it.
                Intrinsics.checkNotNullParameter(currentStationSource, "currentStation");
            }

            @Override
            public void onQueueChanged(RadioPlaybackQueue source) {
            }

            @Override
            public void onAvailableActionsChanged(RadioPlayback.RadioActions actions) {
                Intrinsics.checkNotNullParameter(actions, "actions");
                RadioControlPresenter.this.updateActions(actions);
            }
        };
    }

    @Override
    public void refresh() {
        playButtonPresenter.updateView();
        attractiveButtonsPresenter.updateButtons();
        RadioPlayback playback = this.radioPlayback;
        // Reads the current actions, so a refresh does not depend on a recent callback. A missing
        // radioPlayback gives null.
        updateActions(playback == null ? null : playback.getActions());
    }

    @Override
    public void unbind() {
        RadioPlayback playback = this.radioPlayback;
        // Stops listening and drops the playback before the base class detaches the view.
        if (playback != null) {
            playback.removeListener(radioListener);
        }
        this.radioPlayback = null;
        super.unbind();
    }

    @Override
    public void skipNext() {
        RadioPlayback playback = this.radioPlayback;
        if (playback != null) {
            playback.play();
        }
    }

    @Override
    public void skipPrevious() {
        RadioPlayback playback = this.radioPlayback;
        if (playback != null) {
            playback.stop();
        }
    }

    public final void updateActions(RadioPlayback.RadioActions actions) {
        ControlCommonView controlCommonView = controlView;
        if (controlCommonView != null) {
            boolean z = true;
            // Null actions disable both buttons. Otherwise previous is enabled when previous or
            // rewind is allowed, so previous false with rewind true enables it, and next follows
            // getNext.
            boolean success = actions == null ? false : (actions.getPrevious() || actions.getRewind());
            if (actions == null) {
                z = false;
            } else {
                z = actions.getNext();
            }
            controlCommonView.setPreviousNextEnabled(success, z);
        }
    }
}
