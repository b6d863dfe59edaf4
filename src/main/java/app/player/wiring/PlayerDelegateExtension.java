package app.player.wiring;

import android.content.Context;

/**
 * The extension that the player module gives the ExoPlayer delegate factory, made for the
 * application context.
 */
public final class PlayerDelegateExtension {
    public final Context context;

    public PlayerDelegateExtension(Context context) {
        this.context = context;
    }
}
