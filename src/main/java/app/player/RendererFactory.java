package app.player;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import player.tracks.TrackSelectorFactory;

/**
 * Makes each player's track selector with the parameters the player module works out once (the
 * video size capped to a display below 1080p).
 */
public final class RendererFactory implements TrackSelectorFactory {
    public final DefaultTrackSelector.Parameters parameters;

    public RendererFactory(DefaultTrackSelector.Parameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public DefaultTrackSelector create(Context context) {
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
        trackSelector.setParameters(parameters);
        return trackSelector;
    }
}
