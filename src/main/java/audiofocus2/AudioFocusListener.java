/*
 * Turns Android audio focus change codes into AudioFocusState values and pushes them into the
 * wrapped AndroidAudioFocusController through setFocusState. The listener keeps no state of its
 * own. Each recognised change goes straight to the controller. Codes it does not map are dropped.
 */
package audiofocus2;

import android.media.AudioManager;

import com.yandex.music.sdk.helper.api.audiofocus.AudioFocusState;
import com.yandex.music.sdk.helper.foreground.audiofocus.controller.AndroidAudioFocusController;

import kotlin.jvm.internal.Intrinsics;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final AndroidAudioFocusController controller;

    public AudioFocusListener(AndroidAudioFocusController androidAudioFocusController) {
        this.controller = androidAudioFocusController;
    }

    @Override
    public final void onAudioFocusChange(int state) {
        AudioFocusState audioFocusState;
        AndroidAudioFocusController controller = this.controller;
        Intrinsics.checkNotNullParameter(controller, "this$0");

        // Follows the AudioManager constants: -3 can duck, -2 transient loss, -1 loss, 1 gain. Any
        // other code, such as 2, returns without touching the controller.
        if (state != -3) {
            if (state != -2) {
                if (state != -1) {
                    if (state != 1) {
                        return;
                    }
                    audioFocusState = AudioFocusState.GAINED;
                } else {
                    audioFocusState = AudioFocusState.LOSS;
                }
            } else {
                audioFocusState = AudioFocusState.LOSS_TRANSIENT;
            }
        } else {
            audioFocusState = AudioFocusState.LOSS_TRANSIENT_CAN_DUCK;
        }
        controller.setFocusState(audioFocusState);
    }
}
