/*
 * Merges the connector's errorState and noInternetState into one ConnectState and recomputes it on
 * every change of either source.
 */
package app.music.content;

import androidx.lifecycle.MediatorLiveData;

import app.music.content.MusicSdkConnector.ConnectState;

public final class StateMediator extends MediatorLiveData<ConnectState> {
    public final MusicSdkConnectorImpl connector;

    public StateMediator(MusicSdkConnectorImpl connector) {
        this.connector = connector;

        // An error change passes the new error with mask 2, so only connectivity is read back; for
        // example, a FatalError while noInternetState holds the shared instance yields
        // NoInternetConnection.
        addSource(connector.errorState, error -> setValue(combineState(this, error, null, 2)));

        // A connectivity change passes mask 1, so the current error is read back; null
        // connectivity then yields that error, or null if there is none.
        addSource(connector.noInternetState, noInternet -> setValue(combineState(this, null, noInternet, 1)));
    }

    // Values whose bit is set in mask are read from the connector; a missing connection wins over a token error.
    public static ConnectState combineState(
            StateMediator mediator,
            ConnectState.ConnectError error,
            ConnectState.NoInternetConnection noInternet,
            int mask
    ) {
        ConnectState current = error;
        if ((mask & 1) != 0) {
            current = mediator.connector.errorState.getValue();
        }
        if ((mask & 2) != 0) {
            noInternet = mediator.connector.noInternetState.getValue();
        }
        return noInternet != null ? noInternet : current;
    }
}
