package com.yandex.music.sdk.api.playercontrol.playback;

import com.yandex.music.sdk.api.media.data.Track;

import app.core.VariantHolder;

public interface PlaybackQueue {

    int getSize();

    VariantHolder getItems();

    Track getTrack(int index) throws IndexOutOfBoundsException;

    Track getTrackAt(int index) throws IndexOutOfBoundsException;
}
