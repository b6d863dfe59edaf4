package com.google.android.exoplayer2.ui;

import android.view.View;

import com.yandex.music.sdk.helper.ui.views.track.TrackCommonView;

/**
 * The like button of a liked track row: a click takes the like back.
 */
public final class k_2 implements View.OnClickListener {
    public final TrackCommonView trackView;

    public k_2(TrackCommonView trackView) {
        this.trackView = trackView;
    }

    @Override
    public void onClick(View view) {
        TrackCommonView.Listener listener = trackView.getListener();
        if (listener != null) {
            listener.onCoverClick();
        }
    }
}
