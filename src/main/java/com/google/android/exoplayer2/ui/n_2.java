package com.google.android.exoplayer2.ui;

import android.view.View;
import app.ui.buttons.PlayButtonView;
import com.yandex.music.sdk.helper.ui.views.track.TrackCommonView;

/**
 * A click on a track row: goes to the row's listener as a click on its title, if a listener is set.
 * Built over a play button, a click goes to the button's listener as a pause click.
 */
public final class n_2 implements View.OnClickListener {
    public final TrackCommonView trackView;
    public final PlayButtonView playButtonView;

    public n_2(TrackCommonView trackView) {
        this.trackView = trackView;
        this.playButtonView = null;
    }

    public n_2(PlayButtonView playButtonView) {
        this.trackView = null;
        this.playButtonView = playButtonView;
    }

    @Override
    public void onClick(View view) {
        if (playButtonView != null) {
            PlayButtonView.PlayButtonListener buttonListener = playButtonView.listener;
            if (buttonListener != null) {
                buttonListener.onPauseClick();
            }
            return;
        }
        TrackCommonView.Listener listener = trackView.getListener();
        if (listener != null) {
            listener.onTitleClick();
        }
    }
}
