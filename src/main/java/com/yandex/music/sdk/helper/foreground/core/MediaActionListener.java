/*
 * Passes each media action from the media session service on to the ForegroundManager's
 * mediaSessionCenter, unchanged.
 */
package com.yandex.music.sdk.helper.foreground.core;

import com.yandex.music.sdk.helper.foreground.mediasession.MediaSessionService;
import com.yandex.music.sdk.helper.foreground.notification.MediaAction;

public final class MediaActionListener implements MediaSessionService.ActionListener {
    public final ForegroundManager manager;

    public MediaActionListener(ForegroundManager foregroundManager) {
        this.manager = foregroundManager;
    }

    @Override // com.yandex.music.sdk.helper.foreground.mediasession.MediaSessionService.ActionListener
    public void onAction(MediaAction mediaAction) {
        // No filtering or null check; the action goes straight to sendAction.
        this.manager.mediaSessionCenter.sendAction(mediaAction);
    }
}
