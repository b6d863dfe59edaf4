package app.music.content;

import android.content.Context;

/**
 * Hands the connector's image and UI listeners to the SDK UI, along with the Context passed to
 * configure.
 */
public final class MusicUiContext implements wc.b_2 {
    public final Context context;
    public final uc.a_2 imageListener;
    public final UiListener uiListener;

    public MusicUiContext(Context ctx, final MusicSdkConnectorImpl connector) {
        context = ctx;
        imageListener = connector.imageListener;
        uiListener = connector.uiListener;
    }

    @Override
    public uc.a_2 a() {
        return imageListener;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public wc.c_2 c() {
        return uiListener;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
