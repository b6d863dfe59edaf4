/*
 * Callback that receives the current list of ExoPlayer text cues.
 */
package playback;

import java.util.List;

public interface CueListener {
    void onCues(List<com.google.android.exoplayer2.text.Cue> cues);
}
