package com.google.android.exoplayer2.ui;

import android.view.View;

import ru.syreno.tv.presentation.player.MusicDeepdiveFragment;

/**
 * The music deepdive's add-to-playlist button: a click toggles the track in the playlist.
 */
public final class p_2 implements View.OnClickListener {
    public final MusicDeepdiveFragment fragment;

    public p_2(MusicDeepdiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getViewModel().onAddToPlaylistButtonClick();
    }
}
