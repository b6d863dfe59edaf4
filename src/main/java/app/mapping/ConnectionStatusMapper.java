/*
 * Converts a connection status from the aidl-side enum into the public
 * ConnectEventListener.ConnectionStatus, each constant to its same-named counterpart, so listeners
 * see only the public type.
 */
package app.mapping;

import com.yandex.music.sdk.api.connect.ConnectEventListener;
import com.yandex.music.sdk.connect.aidl.ConnectControlConnectionStatus;
import kotlin.NoWhenBranchMatchedException;

public final class ConnectionStatusMapper {

	// Processes

	public static final ConnectEventListener.ConnectionStatus toConnectionStatus(ConnectControlConnectionStatus status) {
		// The "<this>" label marks the argument as an extension receiver; a null status fails
		// here.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "<this>");
		switch (status) {
			case DISABLED:
				return ConnectEventListener.ConnectionStatus.DISABLED;
			case CONNECTING:
				return ConnectEventListener.ConnectionStatus.CONNECTING;
			case CONNECTED_ACTIVE:
				return ConnectEventListener.ConnectionStatus.CONNECTED_ACTIVE;
			case CONNECTED_ACTIVE_PLAYING:
				return ConnectEventListener.ConnectionStatus.CONNECTED_ACTIVE_PLAYING;
			case CONNECTED_PASSIVE:
				return ConnectEventListener.ConnectionStatus.CONNECTED_PASSIVE;
			case CONNECTED_PASSIVE_PLAYING:
				return ConnectEventListener.ConnectionStatus.CONNECTED_PASSIVE_PLAYING;
		}
		// Reached only when no case matches, so an input constant without a mapping throws instead
		// of returning null.
		throw new NoWhenBranchMatchedException();
	}
}
