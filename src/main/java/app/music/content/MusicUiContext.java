/*
 * Gives the SDK UI its host context and the connector's shared image and UI listeners, and reports
 * itself as not enabled.
 */
package app.music.content;

import android.content.Context;

import componenthost.ComponentHost;
import componenthost.DataListener;

import video.FrameSinkListener;

public final class MusicUiContext implements ComponentHost {
    public final Context context;
    public final FrameSinkListener imageListener;
    public final UiListener uiListener;

    public MusicUiContext(Context ctx, final MusicSdkConnectorImpl connector) {
        context = ctx;
        imageListener = connector.imageListener;
        uiListener = connector.uiListener;
    }

    @Override
    public FrameSinkListener getSettings() {
        return imageListener;
    }

    @Override
    public boolean isEnabled() {
        // Fixed false; no state of this object changes it.
        return false;
    }

    @Override
    public DataListener getPresenter() {
        // UiListener throws on both of its callbacks, so the presenter must never be sent data.
        return uiListener;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
