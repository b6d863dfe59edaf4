package ru.yandex.tellavik.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.yandex.tellavik.SoundBuffer;

/**
 * Stand-in for the speech engine's native Ogg/Opus decoder, which is not rebuilt here. It
 * decodes nothing and answers null, which its caller takes as "no sound".
 */
public final class OggOpusDecoder {

    private OggOpusDecoder() {
    }

    @Nullable
    public static SoundBuffer decode(@NonNull byte[] data) {
        return null;
    }
}
