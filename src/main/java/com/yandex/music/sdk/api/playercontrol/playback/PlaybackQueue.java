/*
 * Read-only playback queue view: a size, a content id paired with a string, and index lookups
 * declared to throw IndexOutOfBoundsException.
 */
package com.yandex.music.sdk.api.playercontrol.playback;

import com.yandex.music.sdk.api.media.data.Track;

import com.yandex.music.sdk.api.content.ContentId;

import kotlin.Pair;

public interface PlaybackQueue {

    int getSize();

    Pair<ContentId, String> getItems();

    Track getTrack(int index) throws IndexOutOfBoundsException;

    Track getTrackAt(int index) throws IndexOutOfBoundsException;
}
