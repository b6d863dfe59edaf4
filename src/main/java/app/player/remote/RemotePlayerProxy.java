/*
 * Forwards player events over a binder interface to a listener that lives in another process. Each
 * callback calls the matching remote method. A RemoteException is logged, and if it is a
 * DeadObjectException the onDeadListener callback receives this proxy, so its owner can drop it.
 * Equality and hash code depend only on the remote's name, fetched once at construction. Playables
 * are converted to HostPlayableContainer before sending, idle is reported as playback finished,
 * and the progress seek flag is not forwarded.
 */
package app.player.remote;

import android.os.DeadObjectException;
import android.os.RemoteException;

import aidl.player.IPlayerEventListener;

import kotlin.Unit;

import com.yandex.music.sdk.api.media.data.playable.Playable;
import com.yandex.music.sdk.engine.frontend.data.playable.HostPlayableContainer;
import com.yandex.music.sdk.player.Player;
import com.yandex.music.sdk.playerfacade.PlayerActions;
import com.yandex.music.sdk.playerfacade.PlayerFacadeState;
import com.yandex.music.sdk.playerfacade.PlayerListener;

import app.mapping.HostPlayableFactory;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.visitor.Visitable;

public final class RemotePlayerProxy implements PlayerListener {
    public final IPlayerEventListener remote;
    public final String remoteId;
    /**
     * May be null, so every call site checks it before invoking.
     */
    public final Function1<RemotePlayerProxy, Unit> onDeadListener;

    public RemotePlayerProxy(IPlayerEventListener remote, Function1<? super RemotePlayerProxy, Unit> onDeadListener) {
        this.remote = remote;
        this.onDeadListener = (Function1<RemotePlayerProxy, Unit>) onDeadListener;

        String id;
        try {
            // getName is itself a remote call; if it fails, the id stays null.
            id = remote.getName();
        } catch (RemoteException e) {
            xz.a_2.a.u(e);
            id = null;
        }
        remoteId = id;
    }

    @Override
    public void onStateChanged(PlayerFacadeState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        try {
            remote.onStateChanged(state);
        } catch (RemoteException e) {
            xz.a_2.a.u(e);
            // Only a dead remote process triggers the callback; other remote failures are only
            // logged and later events are still attempted.
            if (e instanceof DeadObjectException) {
                Function1<RemotePlayerProxy, Unit> listener = onDeadListener;
                if (listener != null) {
                    listener.invoke(this);
                }
            }
        }
    }

    @Override
    public void onActionsChanged(PlayerActions actions) {
        Intrinsics.checkNotNullParameter(actions, "actions");
        try {
            remote.onActionsChanged(actions);
        } catch (RemoteException e) {
            xz.a_2.a.u(e);
            if (e instanceof DeadObjectException) {
                Function1<RemotePlayerProxy, Unit> listener = onDeadListener;
                if (listener != null) {
                    listener.invoke(this);
                }
            }
        }
    }

    @Override
    public void onPlayableChanged(Visitable playable, boolean isAlbumAvailable) {
        Intrinsics.checkNotNullParameter(playable, "playable");
        try {
            // The conversion runs inside the try, but only RemoteException is caught, so a
            // conversion failure propagates to the caller.
            HostPlayableContainer container = new HostPlayableContainer((Playable) playable.accept(new HostPlayableFactory()));
            remote.onPlayableChanged(container);
        } catch (RemoteException e) {
            xz.a_2.a.u(e);
            if (e instanceof DeadObjectException) {
                Function1<RemotePlayerProxy, Unit> listener = onDeadListener;
                if (listener != null) {
                    listener.invoke(this);
                }
            }
        }
    }

    @Override
    public void onError(Player.ErrorType error) {
        Intrinsics.checkNotNullParameter(error, "error");
        try {
            remote.onError(error);
        } catch (RemoteException e) {
            xz.a_2.a.u(e);
            if (e instanceof DeadObjectException) {
                Function1<RemotePlayerProxy, Unit> listener = onDeadListener;
                if (listener != null) {
                    listener.invoke(this);
                }
            }
        }
    }

    @Override
    public void onProgress(double elapsed, boolean seek) {
        try {
            // Only the elapsed position is sent; the seek flag is dropped.
            remote.onProgressChanged(elapsed);
        } catch (RemoteException e) {
            xz.a_2.a.u(e);
            if (e instanceof DeadObjectException) {
                Function1<RemotePlayerProxy, Unit> listener = onDeadListener;
                if (listener != null) {
                    listener.invoke(this);
                }
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        if (!(other instanceof RemotePlayerProxy)) {
            return false;
        }
        // Identity follows the remote's name, not the binder object, so two proxies with the same
        // name are equal, and so are two proxies whose name lookups both failed.
        return Intrinsics.areEqual(remoteId, ((RemotePlayerProxy) other).remoteId);
    }

    @Override
    public int hashCode() {
        String id = remoteId;
        // A null id hashes to 0, which keeps hashCode consistent with equals.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public void onVolumeChanged(float volume) {
        try {
            remote.onVolumeChanged(volume);
        } catch (RemoteException e) {
            xz.a_2.a.u(e);
            if (e instanceof DeadObjectException) {
                Function1<RemotePlayerProxy, Unit> listener = onDeadListener;
                if (listener != null) {
                    listener.invoke(this);
                }
            }
        }
    }

    @Override
    public void onIdle() {
        try {
            // Idle maps to onPlaybackFinished on the remote side.
            remote.onPlaybackFinished();
        } catch (RemoteException e) {
            xz.a_2.a.u(e);
            if (e instanceof DeadObjectException) {
                Function1<RemotePlayerProxy, Unit> listener = onDeadListener;
                if (listener != null) {
                    listener.invoke(this);
                }
            }
        }
    }
}
