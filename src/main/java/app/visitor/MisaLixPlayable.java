package app.visitor;

import playback2.MusicTrack;
import playback2.TrackParameters2;

/**
 * A catalog track with its playback parameters, its preview flag, an availability flag and the album id and
 * cover it is played with.
 */
public final class MisaLixPlayable implements Visitable {

    public final MusicTrack track;

    public final TrackParameters2 parameters;

    public final boolean preview;

    public final boolean ignoreAutoplaySettingsAvailableOfflineCheck;

    public final String albumIdForAnalytics;

    public final String coverUri;

    public MisaLixPlayable(MusicTrack track, TrackParameters2 parameters, boolean preview, boolean ignoreAutoplaySettingsAvailableOfflineCheck, String albumIdForAnalytics, String coverUri) {
        this.track = track;
        this.parameters = parameters;
        this.preview = preview;
        this.ignoreAutoplaySettingsAvailableOfflineCheck = ignoreAutoplaySettingsAvailableOfflineCheck;
        this.albumIdForAnalytics = albumIdForAnalytics;
        this.coverUri = coverUri;
    }

    public long duration() {
        return track.duration;
    }

    @Override
    public <R> R accept(Visitor<R> visitor) {
        return visitor.visitItem(this);
    }

}
