/*
 * Forwards radio events to a listener in another process. Each RadioListener callback wraps its
 * data for the backend interface and sends it, and remote failures are logged. When the remote
 * side has died, the callback supplied by the owner is invoked with this session. Identity is the
 * station id, read once at construction, and both equality and hashing use it.
 */
package radio;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.dalrovan.IRadioPlaybackEventListener;

import kotlin.Unit;

import com.yandex.music.sdk.engine.backend.playercontrol.radio.BackendCurrentStation;
import com.yandex.music.sdk.engine.backend.playercontrol.radio.BackendRadioQueue;
import com.yandex.music.sdk.radio.RadioListener;
import com.yandex.music.sdk.radio.RadioPlaybackActions;
import com.yandex.music.sdk.radio.RadioPlaybackQueue;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import radio.station.RadioStationInfo;

import thread.dispatch.MainThreadDispatcher;

public final class RemoteRadioSession implements RadioListener {
    public final IRadioPlaybackEventListener backend;
    public final MainThreadDispatcher executor;
    public final Function1<RemoteRadioSession, Unit> listener;
    /**
     * Read once from the backend. It stays null if that call throws and is never refreshed.
     */
    public final String stationId;

    public RemoteRadioSession(MainThreadDispatcher executor, IRadioPlaybackEventListener iRadioPlaybackEventListener, Function1<? super RemoteRadioSession, Unit> function1) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.executor = executor;
        this.backend = iRadioPlaybackEventListener;
        this.listener = (Function1<RemoteRadioSession, Unit>) function1;
        String str = null;
        try {
            str = iRadioPlaybackEventListener.getStationId();
        } catch (RemoteException e) {
            xz.a_2.a.u(e);
        }
        this.stationId = str;
    }

    @Override
    public void onAvailableActionsChanged(final RadioPlaybackActions availableActions) {
        Intrinsics.checkNotNullParameter(availableActions, "availableActions");
        try {
            // The actions object is passed to the backend as it is, unlike the station and queue
            // below, which are wrapped.
            this.backend.onActionsChanged(availableActions);
        } catch (RemoteException e) {
            xz.a_2.a.u(e);
            // Only DeadObjectException, which means the remote process is gone, triggers the
            // callback. Other RemoteExceptions are logged, and the session keeps forwarding.
            if (e instanceof DeadObjectException) {
                Function1<RemoteRadioSession, Unit> listener = this.listener;
                if (listener != null) {
                    listener.invoke(this);
                }
            }
        }
    }

    @Override
    public void onCurrentStationChanged(final RadioStationInfo currentStation) {
        Intrinsics.checkNotNullParameter(currentStation, "currentStation");
        try {
            // The station is wrapped together with the executor before it is sent to the backend.
            this.backend.onStationChanged(new BackendCurrentStation(this.executor, currentStation.station));
        } catch (RemoteException e) {
            xz.a_2.a.u(e);
            if (e instanceof DeadObjectException) {
                Function1<RemoteRadioSession, Unit> listener = this.listener;
                if (listener != null) {
                    listener.invoke(this);
                }
            }
        }
    }

    @Override
    public void onQueueChanged(final RadioPlaybackQueue queue) {
        Intrinsics.checkNotNullParameter(queue, "queue");
        try {
            this.backend.onSessionChanged(new BackendRadioQueue(this.executor, queue));
        } catch (RemoteException e) {
            xz.a_2.a.u(e);
            if (e instanceof DeadObjectException) {
                Function1<RemoteRadioSession, Unit> listener = this.listener;
                if (listener != null) {
                    listener.invoke(this);
                }
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RemoteRadioSession)) {
            return false;
        }
        // Sessions compare by station id alone. Two sessions for the same station are equal, and
        // so are two whose id lookup failed, because areEqual(null, null) is true.
        return Intrinsics.areEqual(this.stationId, ((RemoteRadioSession) obj).stationId);
    }

    @Override
    public int hashCode() {
        String str = this.stationId;
        // Returning 0 for a null id keeps hashCode consistent with equals.
        return str == null ? 0 : str.hashCode();
    }
}
