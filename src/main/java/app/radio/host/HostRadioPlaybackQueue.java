/*
 * Copies a radio playback queue from the host interface once, while constructing. The current
 * index, the track parameters and the track list are fetched together and kept in final fields,
 * and the getters return them without further remote calls. A RemoteException is passed to
 * xz.a_2.a.v and aborts construction.
 */
package app.radio.host;

import android.os.RemoteException;

import app.radio.RadioPlaybackQueue;

import com.yandex.music.sdk.api.media.data.Track;
import com.yandex.music.sdk.api.media.data.TrackParameters;
import com.yandex.music.sdk.engine.frontend.data.HostTrackParameters;

import java.util.List;

import kotlin.Triple;

import kotlin.jvm.internal.Intrinsics;

public final class HostRadioPlaybackQueue implements RadioPlaybackQueue {

    public final List<Track> trackList;
    public final int index;

    public final TrackParameters parameters;

    public HostRadioPlaybackQueue(app.dalrovan.RadioPlaybackQueue queue) {
        Intrinsics.checkNotNullParameter(queue, "queue");
        Triple triple;
        try {
            // The three remote calls share one try block and run in order: index, parameters,
            // tracks. A failure in any of them therefore leaves no partly built object.
            triple = new Triple<>(queue.getCurrentIndex(), queue.getParameters(), queue.getTracks());
        } catch (RemoteException e) {
            xz.a_2.a.v(e, "HostRadioPlaybackQueue failed");
            throw sneakyThrow(e);
        }
        this.index = ((Number) triple.getFirst()).intValue();
        // Cast to HostTrackParameters; a value of another type would throw ClassCastException
        // here.
        HostTrackParameters currentParameters = (HostTrackParameters) triple.getSecond();
        List<Track> tracks = (List<Track>) triple.getThird();
        // Null checks run after all remote calls, so a null parameters or tracks value fails with
        // NullPointerException rather than RemoteException.
        Intrinsics.checkNotNullExpressionValue(currentParameters, "currentParameters");
        this.parameters = currentParameters;
        Intrinsics.checkNotNullExpressionValue(tracks, "tracks");
        this.trackList = tracks;
    }

    @Override
    public List<Track> getTracks() {
        // Returns the stored list reference itself, without copying it.
        return this.trackList;
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast never fails and the checked exception escapes unchanged.
        throw (T) thrown;
    }
}
