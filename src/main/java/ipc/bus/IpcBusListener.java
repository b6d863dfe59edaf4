/*
 * Callback for a bus: onReleased gets the localCall flag that IpcBus.release was given.
 */
package ipc.bus;

import android.os.Bundle;

public interface IpcBusListener {
    void onMessage(Bundle data);

    void onReleased(boolean localCall);
}
