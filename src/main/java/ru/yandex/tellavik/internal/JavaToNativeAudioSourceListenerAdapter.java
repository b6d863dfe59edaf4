/*
 * Forwards AudioSourceListener events into native calls keyed by the handle given at construction,
 * and the source argument is dropped. Each call reads the handle through the synchronized getter,
 * so it sees a destroy made on another thread.
 */
package ru.yandex.tellavik.internal;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

import ru.yandex.tellavik.AudioSource;
import ru.yandex.tellavik.AudioSourceListener;
import ru.yandex.tellavik.Error;

/**
 * Passes the events of a Java audio source on to the native listener behind its handle.
 */
public class JavaToNativeAudioSourceListenerAdapter extends NativeHandleHolder implements AudioSourceListener {

    public JavaToNativeAudioSourceListenerAdapter(long listenerHandle) {
        setNativeHandle(listenerHandle);
    }

    @Override
    public void onAudioSourceStarted(@NonNull AudioSource source) {
        native_onAudioSourceStarted(getNativeHandle());
    }

    @Override
    public void onAudioSourceStopped(@NonNull AudioSource source) {
        native_onAudioSourceStopped(getNativeHandle());
    }

    @Override
    public void onAudioSourceData(@NonNull AudioSource source, @NonNull ByteBuffer buffer) {
        // The buffer object goes to native code as it is, and no copy is made here.
        native_onAudioSourceData(getNativeHandle(), buffer);
    }

    @Override
    public void onAudioSourceError(@NonNull AudioSource source, @NonNull Error error) {
        // The Error is split into its code and message for the native call.
        native_onAudioSourceError(getNativeHandle(), error.getCode(), error.getMessage());
    }

    /**
     * Empty, so destroy only sets the stored handle to 0, and any event after that is sent with
     * handle 0.
     */
    @Override
    public void destroyHandle(long handle) {
    }

    private native void native_onAudioSourceStarted(long handle);

    private native void native_onAudioSourceStopped(long handle);

    private native void native_onAudioSourceData(long handle, ByteBuffer buffer);

    private native void native_onAudioSourceError(long handle, int code, String message);
}
