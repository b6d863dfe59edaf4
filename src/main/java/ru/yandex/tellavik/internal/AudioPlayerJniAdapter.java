/*
 * Pairs a Java AudioPlayer with a native player handle. The constructor creates the handle and
 * stores it through NativeHandleHolder. Each public method forwards unchanged to the wrapped
 * player, including listener subscription. destroyHandle frees the native player for a handle, and
 * finalize calls destroy when the adapter is garbage collected.
 */
package ru.yandex.tellavik.internal;

import androidx.annotation.NonNull;

import ru.yandex.tellavik.AudioPlayer;
import ru.yandex.tellavik.SoundBuffer;

public class AudioPlayerJniAdapter extends NativeHandleHolder {

    private native long native_AudioPlayerCreate();
    private native long native_AudioPlayerDestroy(long audioPlayerHandle);

    @NonNull
    private final AudioPlayer audioPlayer;

    @SuppressWarnings("WeakerAccess")
    public AudioPlayerJniAdapter(@NonNull final AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
        // audioPlayer is assigned before the native player is created, so the field is set by the
        // time the handle exists. The handle stays with this adapter until destroyHandle releases
        // it.
        final long audioPlayerHandle = native_AudioPlayerCreate();
        setNativeHandle(audioPlayerHandle);
    }

    @Override
    public void destroyHandle(final long handle) {
        // Frees the native player for the given handle; the long returned by the native call is
        // ignored.
        native_AudioPlayerDestroy(handle);
    }

    @Override
    public void finalize() throws Throwable {
        // Object-level finalization runs first, then destroy, so releasing the native handle is
        // tied to garbage collection of the adapter.
        super.finalize();
        destroy();
    }

    @NonNull
    @SuppressWarnings("unused")
    public AudioPlayer getAudioPlayer() {
        return audioPlayer;
    }

    @SuppressWarnings("unused")
    public void play() {
        audioPlayer.play();
    }

    @SuppressWarnings("unused")
    public void pause() {
        audioPlayer.pause();
    }

    @SuppressWarnings("unused")
    public void cancel() {
        audioPlayer.cancel();
    }

    @SuppressWarnings("unused")
    public void release() {
        audioPlayer.release();
    }

    @SuppressWarnings("unused")
    public void playData(@NonNull final SoundBuffer soundBuffer) {
        audioPlayer.playData(soundBuffer);
    }

    @SuppressWarnings("unused")
    public void setDataEnd() {
        audioPlayer.setDataEnd();
    }

    @SuppressWarnings("unused")
    public float getVolume() {
        return audioPlayer.getVolume();
    }

    @SuppressWarnings("unused")
    public void setVolume(float volume) {
        audioPlayer.setVolume(volume);
    }

    /**
     * Adds the adapter to the player's listeners. Removing it later requires passing the same
     * adapter instance to unsubscribe.
     */
    public void subscribe(@NonNull final JavaToNativeAudioPlayerListenerAdapter adapter){
        audioPlayer.subscribe(adapter);
    }

    public void unsubscribe(@NonNull final JavaToNativeAudioPlayerListenerAdapter adapter) {
        audioPlayer.unsubscribe(adapter);
    }
}
