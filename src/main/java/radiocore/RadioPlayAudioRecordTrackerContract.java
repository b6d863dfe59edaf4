package radiocore;

import java.util.Set;

/**
 * Told which radio tracks stopped playing, so that radio can wait for their play records.
 */
public interface RadioPlayAudioRecordTrackerContract {
    void onPlayAudioStopped(Set<String> trackIds);
}
