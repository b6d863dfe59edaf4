/*
 * Recognition events that drive the voice pulse: level updates, start and stop.
 */
package ru.syreno.tv.hd.presentation.suggest;

public interface VoicePulseCallback {
    void onProgress(float level);

    void onStart();

    void onStop();
}
