/*
 * Asks the ForegroundManager to recompute its mode whenever the toggle flips, ignoring the new
 * enabled value.
 */
package com.yandex.music.sdk.helper.foreground.core;

import app.playback.control.ToggleListener;

public final class ForegroundPlayingListener implements ToggleListener {
    public final ForegroundManager manager;

    public ForegroundPlayingListener(ForegroundManager manager) {
        this.manager = manager;
    }

    @Override // app.playback.control.ToggleListener
    public void onEnabledChanged(boolean z) {
        this.manager.updateMode();
    }
}
