/*
 * Asks the ForegroundManager to recompute its mode on every flag change, whatever the new flag
 * value.
 */
package com.yandex.music.sdk.helper.foreground.core;

import app.playback.control.FlagListener;

public final class ForegroundPlaybackListener implements FlagListener {
    public final ForegroundManager manager;

    public ForegroundPlaybackListener(ForegroundManager manager) {
        this.manager = manager;
    }

    @Override // app.playback.control.FlagListener
    public void onFlagChanged(boolean z) {
        this.manager.updateMode();
    }
}
