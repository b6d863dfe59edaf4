package ru.yandex.tellavik;

import androidx.annotation.NonNull;

/**
 * Plays sound data that is fed to it piece by piece, up to setDataEnd.
 */
public interface AudioPlayer {

    void play();

    void pause();

    void cancel();

    void release();

    void playData(@NonNull SoundBuffer soundBuffer);

    void setDataEnd();

    float getVolume();

    void setVolume(float volume);

    void subscribe(@NonNull AudioPlayerListener listener);

    void unsubscribe(@NonNull AudioPlayerListener listener);
}
