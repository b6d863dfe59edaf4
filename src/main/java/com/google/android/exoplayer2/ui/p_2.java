package com.google.android.exoplayer2.ui;

import android.view.View;

import com.yandex.music.sdk.helper.ui.searchapp.miniplayer.SearchAppMiniPlayerView;

import miniplayer.MiniPlayerViewListener;

import ru.syreno.tv.presentation.player.MusicDeepdiveFragment;

/**
 * The music deepdive's add-to-playlist button: a click toggles the track in the playlist. On the
 * search app mini player a click goes to the mini player's listener.
 */
public final class p_2 implements View.OnClickListener {
    public final MusicDeepdiveFragment fragment;
    public final SearchAppMiniPlayerView miniPlayerView;

    public p_2(MusicDeepdiveFragment fragment) {
        this.fragment = fragment;
        this.miniPlayerView = null;
    }

    public p_2(SearchAppMiniPlayerView miniPlayerView) {
        this.fragment = null;
        this.miniPlayerView = miniPlayerView;
    }

    @Override
    public void onClick(View view) {
        if (miniPlayerView != null) {
            MiniPlayerViewListener listener = miniPlayerView.getMiniPlayerViewListener();
            if (listener != null) {
                listener.onPlayerClick();
            }
            return;
        }
        fragment.getViewModel().onAddToPlaylistButtonClick();
    }
}
