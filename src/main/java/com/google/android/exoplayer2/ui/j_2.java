package com.google.android.exoplayer2.ui;

import android.view.View;

import ru.syreno.tv.presentation.player.MusicDeepdiveFragment;

/**
 * The music deepdive's open-in-phone button: a click opens the full-screen hint for the phone.
 */
public final class j_2 implements View.OnClickListener {
    public final MusicDeepdiveFragment fragment;

    public j_2(MusicDeepdiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getViewModel().onOpenInPhoneButtonClick();
    }
}
