package com.google.android.exoplayer2.ui;

import android.view.View;
import app.ui.buttons.PlayButtonView;
import ru.syreno.tv.presentation.player.MusicDeepdiveFragment;

/**
 * The music deepdive's add-to-playlist button: a click toggles the track in the playlist. Built
 * over a play button, a click goes to the button's listener as a play click.
 */
public final class p_2 implements View.OnClickListener {
    public final MusicDeepdiveFragment fragment;
    public final PlayButtonView playButtonView;

    public p_2(MusicDeepdiveFragment fragment) {
        this.fragment = fragment;
        this.playButtonView = null;
    }

    public p_2(PlayButtonView playButtonView) {
        this.fragment = null;
        this.playButtonView = playButtonView;
    }

    @Override
    public void onClick(View view) {
        if (playButtonView != null) {
            PlayButtonView.PlayButtonListener listener = playButtonView.listener;
            if (listener != null) {
                listener.onPlayClick();
            }
            return;
        }
        fragment.getViewModel().onAddToPlaylistButtonClick();
    }
}
