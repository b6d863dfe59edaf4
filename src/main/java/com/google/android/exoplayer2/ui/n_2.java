package com.google.android.exoplayer2.ui;

import android.view.View;

import com.yandex.music.sdk.helper.ui.views.track.TrackCommonView;

/**
 * A click on a track row: goes to the row's listener as a click on its title, if a listener is set.
 */
public final class n_2 implements View.OnClickListener {
    public final TrackCommonView trackView;

    public n_2(TrackCommonView trackView) {
        this.trackView = trackView;
    }

    @Override
    public void onClick(View view) {
        TrackCommonView.Listener listener = trackView.getListener();
        if (listener != null) {
            listener.onTitleClick();
        }
    }
}
