/*
 * Declares the three events an AudioPlayer sends to its subscribed listeners; each event names the
 * player it came from.
 */
package ru.yandex.tellavik;

import androidx.annotation.NonNull;

/**
 * Callbacks of an {@link AudioPlayer}.
 */
public interface AudioPlayerListener {

    void onPlayingBegin(@NonNull AudioPlayer audioPlayer);

    void onPlayingDone(@NonNull AudioPlayer audioPlayer);

    void onAudioPlayerError(@NonNull AudioPlayer audioPlayer, @NonNull Error error);
}
