/*
 * Pairs a remote player-control listener with a callback and identifies the pair by the client id
 * read once at construction. Equality and hashing use only that id, so tokens whose listeners
 * report the same client id are equal whatever their listener or callback.
 */
package app.playback4;

import aidl.playercontrol.PlayerControlEventListener;
import android.os.RemoteException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SessionToken {
    public final String clientId;
    public final Function1<SessionToken, Unit> callback;
    public final PlayerControlEventListener listener;

    public SessionToken(PlayerControlEventListener playerControlEventListener, Function1<? super SessionToken, Unit> function1) {
        Intrinsics.checkNotNullParameter(playerControlEventListener, "listener");
        this.listener = playerControlEventListener;
        this.callback = (Function1<SessionToken, Unit>) function1;
        String clientId2 = null;
        try {
            clientId2 = this.listener.getClientId();
        } catch (RemoteException ex) {
            xz.a_2.a.u(ex);
        }
        this.clientId = clientId2;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SessionToken)) {
            return false;
        }
        return Intrinsics.areEqual(clientId, ((SessionToken)other).clientId);
    }

    @Override
    public int hashCode() {
        String id = clientId;
        return id == null ? 0 : id.hashCode();
    }
}
