package ru.yandex.tellavik;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

import ru.yandex.tellavik.internal.NativeHandleHolder;

/**
 * Stand-in for the speech engine's native echo canceller, which is not rebuilt here. Like the
 * engine's, it is a native-side source, so the recognizer reads it without a source of its own;
 * it hands on the wrapped source's sound unchanged and keeps the earcon that the engine would
 * subtract.
 */
public class EchoCancellingAudioSource extends NativeHandleHolder implements AudioSource {

    @NonNull
    private final AudioSource source;
    @Nullable
    private ByteBuffer earcon;

    public EchoCancellingAudioSource(@NonNull AudioSource source) {
        this.source = source;
    }

    public void setEarconBuffer(@Nullable SoundInfo soundInfo, @NonNull ByteBuffer earcon) {
        this.earcon = earcon;
    }

    @Override
    public void destroyHandle(long handle) {
    }

    @Override
    public int getState() {
        return source.getState();
    }

    @NonNull
    @Override
    public SoundInfo getSoundInfo() {
        return source.getSoundInfo();
    }

    @Override
    public void addListener(@NonNull AudioSourceListener listener) {
        source.addListener(listener);
    }

    @Override
    public void removeListener(@NonNull AudioSourceListener listener) {
        source.removeListener(listener);
    }
}
