package com.google.android.exoplayer2.ui;

import android.view.View;

import com.yandex.music.sdk.helper.ui.searchapp.miniplayer.SearchAppMiniPlayerView;
import com.yandex.music.sdk.helper.ui.views.track.TrackCommonView;

import miniplayer.MiniPlayerViewListener;

/**
 * A click on a track row: goes to the row's listener as a click on its title, if a listener is set.
 * On the search app mini player's next button it goes to the mini player's listener.
 */
public final class n_2 implements View.OnClickListener {
    public final TrackCommonView trackView;
    public final SearchAppMiniPlayerView miniPlayerView;

    public n_2(TrackCommonView trackView) {
        this.trackView = trackView;
        this.miniPlayerView = null;
    }

    public n_2(SearchAppMiniPlayerView miniPlayerView) {
        this.trackView = null;
        this.miniPlayerView = miniPlayerView;
    }

    @Override
    public void onClick(View view) {
        if (miniPlayerView != null) {
            MiniPlayerViewListener miniPlayerListener = miniPlayerView.getMiniPlayerViewListener();
            if (miniPlayerListener != null) {
                miniPlayerListener.onNextClick();
            }
            return;
        }
        TrackCommonView.Listener listener = trackView.getListener();
        if (listener != null) {
            listener.onTitleClick();
        }
    }
}
