package com.yandex.music.sdk.radio;

import com.yandex.music.sdk.contentcontrol.ContentControlEventListener;
import com.yandex.music.sdk.requestdata.RadioRequest;
import kotlin.jvm.internal.Intrinsics;
import playback.control3.PlaybackHandle;
import playback.control3.PlaybackVisitor;
import radio.RadioSession;
import radio.station.RadioStationInfo;

/**
 * Represents a radio playback.
 */
public interface Radio extends RadioSession, PlaybackHandle {
    /**
     * Pauses radio.
     */
    void pause();
    
    /**
     * Resumes radio.
     */
    void resume();
    
    void next2();
    
    void previous2();
    
    /**
     * Checks if now is playing or not.
     */
    boolean isPlaying();
    
    /**
     * Returns current station used to make this radio playback.
     */
    RadioStationInfo getCurrentStation();
    
    /**
     * Starts radio.
     *
     * @param request request for starting this playback
     * @param contentEventListener content event [ContentControlEventListener] listener
     */
    void start(RadioRequest request, ContentControlEventListener contentEventListener);
    
    /**
     * Null when no playback is active, as RadioManager returns it.
     */
    String getRadioId();
    
    /**
     * Dispatches a visitor to a radio playback.
     */
    public static final class RadioVisitors {
        
        /**
         * Always dispatches to visitRadio. Only the visitor is null-checked; the radio is passed
         * on as given.
         */
        public static <T> T accept(Radio radio, PlaybackVisitor<T> visitor) {
            Intrinsics.checkNotNullParameter(visitor, "visitor");
            return visitor.visitRadio(radio);
        }
    }
}
