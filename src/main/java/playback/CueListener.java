package playback;

import java.util.List;

/**
 * Called with each new list of cues.
 */
public interface CueListener {
    void onCues(List<j2.a_2> cues);
}
