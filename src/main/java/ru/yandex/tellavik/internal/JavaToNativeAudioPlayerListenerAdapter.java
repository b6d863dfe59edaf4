/*
 * Forwards AudioPlayerListener events into native calls. Each event goes to the native method with
 * the handle given at construction, and the player argument is dropped.
 */
package ru.yandex.tellavik.internal;

import androidx.annotation.NonNull;

import ru.yandex.tellavik.AudioPlayer;
import ru.yandex.tellavik.AudioPlayerListener;
import ru.yandex.tellavik.Error;

/**
 * Passes the events of a Java audio player on to the native listener behind its handle.
 */
public class JavaToNativeAudioPlayerListenerAdapter extends NativeHandleHolder implements AudioPlayerListener {

    public JavaToNativeAudioPlayerListenerAdapter(long listenerHandle) {
        setNativeHandle(listenerHandle);
    }

    @Override
    public void onPlayingBegin(@NonNull AudioPlayer audioPlayer) {
        native_onPlayingBegin(getNativeHandle());
    }

    @Override
    public void onPlayingDone(@NonNull AudioPlayer audioPlayer) {
        native_onPlayingDone(getNativeHandle());
    }

    @Override
    public void onAudioPlayerError(@NonNull AudioPlayer audioPlayer, @NonNull Error error) {
        // The Error is split into its code and message for the native call.
        native_onAudioPlayerError(getNativeHandle(), error.getCode(), error.getMessage());
    }

    /**
     * Empty, so destroy only sets the stored handle to 0, and any event after that is sent with
     * handle 0.
     */
    @Override
    public void destroyHandle(long handle) {
    }

    private native void native_onPlayingBegin(long handle);

    private native void native_onPlayingDone(long handle);

    private native void native_onAudioPlayerError(long handle, int code, String message);
}
