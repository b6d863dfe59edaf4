package trackevents;

/** Hears which track a radio request moved to. */
public interface TrackListener {
    void onTrack(String trackId);
}
