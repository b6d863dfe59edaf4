/*
 * Narrows DefaultTrackSelector in two places: audio selection always runs with adaptive selection
 * turned off, and text selection runs with no audio language to match against. All other selection
 * logic, including the Parameters and ExoTrackSelection.Factory given to the constructor, stays
 * with the parent.
 */
package player.wrapper;

import android.util.Pair;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class NonAdaptiveTrackSelector extends DefaultTrackSelector {

    public NonAdaptiveTrackSelector(com.google.android.exoplayer2.trackselection.ExoTrackSelection.Factory factory, Parameters trackSelectorParameters) {
        // Arguments reach the parent in its own order, parameters first and factory second; the
        // null check on trackSelectorParameters runs only after the parent constructor has
        // returned.
        super(trackSelectorParameters, factory);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(trackSelectorParameters, "trackSelectorParameters");
    }

    // The caller's flag is always replaced with false.
    @Override
    public Pair<com.google.android.exoplayer2.trackselection.ExoTrackSelection.Definition, DefaultTrackSelector.AudioTrackScore> selectAudioTrack(TrackGroupArray groups, int[][] formatSupports, int mixedMimeTypeAdaptationSupport, Parameters params, boolean enableAdaptiveSelection) throws ExoPlaybackException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(groups, "groups");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formatSupports, "formatSupports");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "params");
        // With adaptive selection false, the parent builds a definition for a single fixed audio
        // track rather than an adaptive group.
        return super.selectAudioTrack(groups, formatSupports, mixedMimeTypeAdaptationSupport, params, false);
    }

    // The selected audio language is always ignored.
    @Override
    public Pair<com.google.android.exoplayer2.trackselection.ExoTrackSelection.Definition, DefaultTrackSelector.TextTrackScore> selectTextTrack(TrackGroupArray groups, int[][] formatSupport, Parameters params, String selectedAudioLanguage) throws ExoPlaybackException {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(groups, "groups");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formatSupport, "formatSupport");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "params");
        // With a null audio language, text tracks get no credit for matching the language of the
        // chosen audio.
        return super.selectTextTrack(groups, formatSupport, params, null);
    }


}
