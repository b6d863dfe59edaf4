/*
 * Lists the three states a voice controller can be in.
 */
package ru.syreno.tv.hd.presentation.suggest

enum class VoiceControllerState {
    UNFOCUSED,
    FOCUSED,
    ACTIVE
}
