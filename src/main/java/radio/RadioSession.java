/*
 * Declares a radio session's operations: registering or removing RadioListener callbacks, reading
 * the current station, queue and available actions, and moving through the queue with previous,
 * next or setIndex.
 */
package radio;

import com.yandex.music.sdk.radio.RadioListener;
import com.yandex.music.sdk.radio.RadioPlaybackActions;
import com.yandex.music.sdk.radio.RadioPlaybackQueue;
import com.yandex.music.sdk.radio.currentstation.Station;

import app.playback4.Visitable;

public interface RadioSession extends Visitable {
    void addListener(RadioListener radioListener);

    Station getCurrentStation2();

    RadioPlaybackQueue getQueue();

    RadioPlaybackActions getAvailableActions2();

    void previous();

    void next();

    void setIndex(int i);

    void removeListener(RadioListener radioListener);
}
