/*
 * Handles focus changes on the voice button. It animates the view's scale through
 * UiUtilsKt.animateScale, using the stored scale and duration. On focus gain it attaches a
 * DeleteKeyListener so the delete key still runs onDelText, moves the controller to FOCUSED and
 * notifies its listener. On focus loss it removes the key listener, ends any active state, sets
 * UNFOCUSED and notifies.
 */
package ru.syreno.tv.hd.presentation.suggest;

import android.view.View;

import ru.syreno.tv.utils.UiUtilsKt;

public final class VoiceFocusListener implements View.OnFocusChangeListener {
    public final float scale;
    public final long duration;
    public final VoiceController controller;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onDelText;

    public VoiceFocusListener(float scale, long duration, VoiceController voiceController, kotlin.jvm.functions.Function0<kotlin.Unit> onDelText) {
        this.scale = scale;
        this.duration = duration;
        this.controller = voiceController;
        this.onDelText = onDelText;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        float scale = this.scale;
        long duration = this.duration;
        VoiceController voiceController = this.controller;
        kotlin.jvm.functions.Function0<kotlin.Unit> onDelText = this.onDelText;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(voiceController, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDelText, "$onDelText");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "focusedView");
        UiUtilsKt.animateScale(view, hasFocus, scale, scale, 1.0f, 1.0f, duration, null);
        if (hasFocus) {
            // The key listener exists only while focused, and the loss branch removes it again.
            view.setOnKeyListener(new DeleteKeyListener(onDelText));
            voiceController.setState(VoiceControllerState.FOCUSED);
            VoiceFocusCallback voiceFocusCallback = voiceController.listener;
            if (voiceFocusCallback != null) {
                voiceFocusCallback.onFocused();
                return;
            }
            return;
        }
        view.setOnKeyListener(null);
        // onStop first drops ACTIVE to FOCUSED, which starts a pulse. Setting UNFOCUSED right
        // after cancels that pulse and resets the view either way.
        voiceController.onStop();
        voiceController.setState(VoiceControllerState.UNFOCUSED);
        VoiceFocusCallback unfocusCallback = voiceController.listener;
        if (unfocusCallback != null) {
            unfocusCallback.onUnfocused();
        }
    }
}
