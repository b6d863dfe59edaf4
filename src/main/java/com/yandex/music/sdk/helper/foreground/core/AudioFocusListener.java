/*
 * Tells the ForegroundManager to re-evaluate audio focus when focus is lost. A gained focus only
 * has its state null-checked, and the manager is not told.
 */
package com.yandex.music.sdk.helper.foreground.core;

import com.yandex.music.sdk.helper.api.audiofocus.AudioFocusState;

import audiofocus2.AudioFocusCallback;

import kotlin.jvm.internal.Intrinsics;

public final class AudioFocusListener implements AudioFocusCallback {
    public final ForegroundManager manager;

    public AudioFocusListener(ForegroundManager manager) {
        this.manager = manager;
    }

    @Override // audiofocus2.AudioFocusCallback
    public void onFocusGained(AudioFocusState audioFocusState) {
        Intrinsics.checkNotNullParameter(audioFocusState, "state");
    }

    @Override // audiofocus2.AudioFocusCallback
    public void onFocusLost(AudioFocusState audioFocusState) {
        Intrinsics.checkNotNullParameter(audioFocusState, "state");
        // Only this callback reaches the manager; the gained callback returns after its null
        // check.
        this.manager.updateAudioFocus();
    }
}
