/*
 * Drives the pulse animation of a voice search button through three states. VoiceFocusListener
 * moves it between UNFOCUSED and FOCUSED on focus changes. onStart and onStop move it between
 * FOCUSED and ACTIVE, and onProgress scales the pulse by input level while ACTIVE. While FOCUSED,
 * an idle pulse loops by chaining animation end actions; moving to UNFOCUSED cancels the loop and
 * resets the pulse view. Clicking the button reports onCancel.
 */
package ru.syreno.tv.hd.presentation.suggest;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import ru.syreno.tv.utils.EaseInInterpolator;
import ru.syreno.tv.utils.EaseOutInterpolator;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

public final class VoiceController implements VoicePulseCallback {
    public final View pulseView;
    /**
     * Optional and null until assigned, and every call through it is null-checked.
     */
    public VoiceFocusCallback listener;
    public VoiceControllerState state;

    public VoiceController(ViewGroup viewGroup, float scale, long duration, kotlin.jvm.functions.Function0<kotlin.Unit> onDelText) {
        viewGroup.setOnFocusChangeListener(new VoiceFocusListener(scale, duration, this, onDelText));
        viewGroup.setOnClickListener(v -> {
            if (listener != null) listener.onCancel();
        });
        this.state = VoiceControllerState.UNFOCUSED;
        // Looked up once, and the pulse methods fail their null checks if the layout has no
        // voicePulse view.
        this.pulseView = viewGroup.findViewById(R.id.voicePulse);
    }

    @Override // ru.syreno.tv.hd.presentation.suggest.VoicePulseCallback
    public final void onProgress(float level) {
        // Level updates are ignored unless ACTIVE, and levels of 0 or below are dropped.
        if (this.state == VoiceControllerState.ACTIVE && level > 0.0f) {
            View view = this.pulseView;
            // For example, level 0.4 gives scale 1.3 and alpha 0.3, while level 1 gives scale 1.75
            // and alpha 0. Each update starts a 100 ms animation toward these values.
            float scale = (0.75f * level) + 1.0f;
            ViewPropertyAnimator scaleX = view.animate().scaleX(scale);
            scaleX.scaleY(scale).alpha(0.5f - level * 0.5f).setDuration(100).setInterpolator(EaseInInterpolator.INSTANCE).withEndAction(() -> {
                // Once recognition has stopped, the idle pulse takes over again.
                if (state == VoiceControllerState.FOCUSED) pulse();
            }).start();
        }
    }

    @Override // ru.syreno.tv.hd.presentation.suggest.VoicePulseCallback
    public final void onStart() {
        // Ignored unless FOCUSED, so recognition starting while the button is unfocused does not
        // activate the pulse.
        if (this.state == VoiceControllerState.FOCUSED) {
            setState(VoiceControllerState.ACTIVE);
        }
    }

    @Override // ru.syreno.tv.hd.presentation.suggest.VoicePulseCallback
    public final void onStop() {
        if (this.state == VoiceControllerState.ACTIVE) {
            setState(VoiceControllerState.FOCUSED);
        }
    }

    public final void setState(VoiceControllerState newState) {
        VoiceControllerState previousState = this.state;
        // Setting the same state again does nothing. Leaving UNFOCUSED restarts the pulse from its
        // resting look, and entering UNFOCUSED stops and hides it. ACTIVE to FOCUSED resumes the
        // idle loop, while FOCUSED to ACTIVE starts nothing here and leaves onProgress to animate.
        if (previousState != newState) {
            this.state = newState;
            VoiceControllerState unfocused = VoiceControllerState.UNFOCUSED;
            if (previousState == unfocused) {
                showPulse();
            } else if (newState == unfocused) {
                // Cancels first, so a running animation cannot overwrite the reset values set
                // below.
                this.pulseView.animate().cancel();
                View view = this.pulseView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "pulseView");
                UiUtilsKt.setVisibleOrInvisible(view, false);
                this.pulseView.setScaleX(1.0f);
                this.pulseView.setScaleY(1.0f);
                this.pulseView.setAlpha(0.0f);
            } else if (previousState == VoiceControllerState.ACTIVE && newState == VoiceControllerState.FOCUSED) {
                pulse();
            }
        }
    }

    /**
     * Grows the pulse to 1.5 times its size while fading it out over 1500 ms. From showPulse this
     * runs from scale 1.0 and alpha 0.5, and after onProgress it starts from the last level's
     * values.
     */
    public final void pulse() {
        this.pulseView.animate().scaleX(1.5f).scaleY(1.5f).alpha(0.0f).setDuration(1500).setInterpolator(EaseOutInterpolator.INSTANCE).withEndAction(() -> {
            // The idle pulse repeats while the button stays focused and recognition is not running.
            if (state == VoiceControllerState.FOCUSED) showPulse();
        }).start();
    }

    /**
     * Makes the pulse visible at full size and half opacity, then starts one pulse. pulse's end
     * action keeps the loop going while FOCUSED.
     */
    public final void showPulse() {
        View view = this.pulseView;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "pulseView");
        UiUtilsKt.setVisibleOrInvisible(view, true);
        this.pulseView.setScaleX(1.0f);
        this.pulseView.setScaleY(1.0f);
        this.pulseView.setAlpha(0.5f);
        pulse();
    }
}
