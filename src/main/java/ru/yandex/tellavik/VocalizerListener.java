/*
 * Declares callbacks that follow a Vocalizer through synthesis start and finish (with the
 * resulting SoundBuffer), playback start and finish, and errors.
 */
package ru.yandex.tellavik;

import androidx.annotation.NonNull;

public interface VocalizerListener {

    void onSynthesisBegin(@NonNull Vocalizer vocalizer);

    void onPlayingBegin(@NonNull Vocalizer vocalizer);

    void onSynthesisDone(@NonNull Vocalizer vocalizer, @NonNull SoundBuffer buffer);

    void onPlayingDone(@NonNull Vocalizer vocalizer);

    void onError(@NonNull Vocalizer vocalizer, @NonNull Error error);
}
