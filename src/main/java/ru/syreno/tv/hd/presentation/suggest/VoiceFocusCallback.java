/*
 * Callbacks a VoiceController sends on its button's focus gain, focus loss and click.
 */
package ru.syreno.tv.hd.presentation.suggest;

public interface VoiceFocusCallback {
    void onCancel();

    void onFocused();

    void onUnfocused();
}
