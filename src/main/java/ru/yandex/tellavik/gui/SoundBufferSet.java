/*
 * Extends SoundSet, passing the start, cancel and finish buffers to the superclass and keeping a
 * fourth, extra buffer in its own field.
 */
package ru.yandex.tellavik.gui;

import androidx.annotation.NonNull;

import ru.yandex.tellavik.SoundBuffer;
import ru.yandex.tellavik.SoundSet;

public final class SoundBufferSet extends SoundSet {
    public interface Callback {
    }

    @NonNull
    public final SoundBuffer extraBuffer;

    public SoundBufferSet(SoundBuffer startSoundBuffer, SoundBuffer cancelSoundBuffer, SoundBuffer finishSoundBuffer, SoundBuffer extraSoundBuffer, Callback callback) {
        super(startSoundBuffer, cancelSoundBuffer, finishSoundBuffer);
        extraBuffer = extraSoundBuffer;
    }
}
