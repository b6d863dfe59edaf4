/*
 * Playback control contract. It exposes playback state as LiveData of integers, commands from
 * prepare through release, and getters for position, duration, buffering, title, subtitle and
 * content URL.
 */
package player2;

import androidx.lifecycle.LiveData;

public interface PlayerControls {

    LiveData<Integer> getPlaybackState();

    void prepare();

    void reset();

    String getContentUrl();

    long getBufferedPosition();

    long getDuration();

    long getPosition();

    String getSubtitle();

    String getTitle();

    boolean isPlaying();

    void pause();

    void play();

    void release();

    void seekTo(long position);

    void skipNext();

    void skipPrevious();

    void stop();
}
