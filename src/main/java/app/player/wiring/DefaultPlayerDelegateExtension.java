package app.player.wiring;

import android.content.Context;

/**
 * The extension that the default player module gives the ExoPlayer delegate factory, made for the
 * application context.
 */
public final class DefaultPlayerDelegateExtension {
    public final Context context;

    public DefaultPlayerDelegateExtension(Context context) {
        this.context = context;
    }
}
