package com.google.android.exoplayer2.ui;

import android.view.View;

import com.yandex.music.sdk.helper.ui.navigator.ixverio.IxveRioStationViewHolder;

/**
 * A radio station row's click: hands the row's position to the holder's click listener.
 */
public final class o_2 implements View.OnClickListener {
    public final IxveRioStationViewHolder holder;
    public final int position;

    public o_2(IxveRioStationViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.getClickListener().invoke(position);
    }
}
