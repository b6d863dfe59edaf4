/*
 * Holds start, cancel and finish sounds fixed at construction, with subclasses choosing them. A
 * buffer loaded through SoundBufferLoader may be Sounds.EMPTY after a load failure.
 */
package ru.yandex.tellavik;

import androidx.annotation.NonNull;

public abstract class SoundSet {

    @NonNull
    public final SoundBuffer startSound;

    @NonNull
    public final SoundBuffer cancelSound;

    @NonNull
    public final SoundBuffer finishSound;

    /**
     * Constructor.
     */
    public SoundSet(@NonNull SoundBuffer startSound,
                    @NonNull SoundBuffer cancelSound,
                    @NonNull SoundBuffer finishSound) {
        this.startSound = startSound;
        this.cancelSound = cancelSound;
        this.finishSound = finishSound;
    }

}
