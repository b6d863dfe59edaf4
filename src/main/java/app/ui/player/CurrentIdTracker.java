/*
 * Tracks the playback id that the content control reports as its queue and reports whether one is
 * present. The constructor takes the first currentId from contentControl.getQueue() and registers
 * a listener. Queue changes replace the id, and track or radio changes that match the held id
 * clear it. Each of these changes goes through setCurrentId, which passes true or false to the
 * optional availability callback. The optional onQueueEmpty callback runs only from track changes.
 */
package app.ui.player;

import com.yandex.music.sdk.api.content.control.ContentControl;

import control.ContentListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import playback.control.PlaybackControl;
import app.playback2.PlaybackId2;

public final class CurrentIdTracker {
    public final ContentControl contentControl;
    public PlaybackId2 currentId;
    public final boolean enabled;
    public final ContentListener listener;
    public final Function1<Boolean, Unit> onAvailabilityChanged;
    public final Function0<Unit> onQueueEmpty;
    public final PlaybackControl playerControl;

    public CurrentIdTracker(PlaybackControl playerControl, ContentControl contentControl, Function1<? super Boolean, Unit> onAvailabilityChanged, Function0<Unit> onQueueEmpty, boolean enabled) {
        Intrinsics.checkNotNullParameter(playerControl, "playerControl");
        Intrinsics.checkNotNullParameter(contentControl, "contentControl");
        this.playerControl = playerControl;
        this.contentControl = contentControl;
        this.onAvailabilityChanged = (Function1<Boolean, Unit>) onAvailabilityChanged;
        this.onQueueEmpty = onQueueEmpty;
        this.enabled = enabled;
        // The first value is stored directly and does not notify onAvailabilityChanged; only later
        // changes that go through setCurrentId do.
        this.currentId = contentControl.getQueue();
        ContentListener contentListener = new ContentListener() {
            @Override
            public void onQueueChanged(PlaybackId2 id) {
                Intrinsics.checkNotNullParameter(id, "id");
                CurrentIdTracker currentIdTracker = CurrentIdTracker.this;
                boolean unused = currentIdTracker.enabled;
                currentIdTracker.setCurrentId(id);
            }

            @Override
            public void onTrackChanged(PlaybackId2 id) {
                Intrinsics.checkNotNullParameter(id, "id");
                CurrentIdTracker currentIdTracker = CurrentIdTracker.this;
                boolean unused = currentIdTracker.enabled;
                // The id is cleared when the changed track's id equals the held one or when
                // nothing is held. For example, with currentId null, any track change calls
                // setCurrentId(null), which reports false, and then fires onQueueEmpty.
                if (Intrinsics.areEqual(currentIdTracker.currentId, id) || currentIdTracker.currentId == null) {
                    currentIdTracker.setCurrentId(null);
                    Function0<Unit> onQueueEmpty = CurrentIdTracker.this.onQueueEmpty;
                    if (onQueueEmpty == null) {
                        return;
                    }
                    onQueueEmpty.invoke();
                }
            }

            @Override
            public void onRadioChanged(PlaybackId2 id) {
                Intrinsics.checkNotNullParameter(id, "id");
                CurrentIdTracker currentIdTracker = CurrentIdTracker.this;
                boolean unused = currentIdTracker.enabled;
                // Unlike onTrackChanged, a null currentId does not match here, and onQueueEmpty is
                // never invoked for radio changes.
                if (Intrinsics.areEqual(currentIdTracker.currentId, id)) {
                    currentIdTracker.setCurrentId(null);
                }
            }
        };
        this.listener = contentListener;
        contentControl.addListener(contentListener);
    }

    public final void setCurrentId(PlaybackId2 id) {
        this.currentId = id;
        // With a null onAvailabilityChanged the id is stored and no one is told. Otherwise the
        // callback gets true for a non-null id and false after clearing.
        Function1<Boolean, Unit> callback = this.onAvailabilityChanged;
        if (callback == null) {
            return;
        }
        callback.invoke(Boolean.valueOf(id != null));
    }
}
