package playback2;

/**
 * What a queue track hands itself to in accept.
 */
public interface TrackVisitor<R> {
    R visitMusicTrack(MusicTrack musicTrack);
}
