/*
 * Wraps a stub SDK control in HostConnectControl and hands it to ConnectDelegate's SDK listener
 * inside HostControls. It then records what the delegate's ResultDispatcher receives. The listener
 * is started before the state change arrives, and no looper is run, so the status has to be
 * delivered synchronously.
 */
package music;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.IBinder;
import android.os.RemoteException;

import com.yandex.music.sdk.connect.ConnectEventListener2;
import com.yandex.music.sdk.connect.aidl.ConnectControlConnectionStatus;
import com.yandex.music.sdk.connect.aidl.ConnectDeviceList;
import com.yandex.music.sdk.engine.frontend.connect.HostConnectControl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.results.ResultDispatcher;
import connect2.ConnectDelegate;
import host.HostControls;

/** The music SDK's connect control, as the app's connect delegate takes it when the SDK hands it over. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectDelegateTest {

    @Test
    public void aNewControlsStatusReachesTheHandlerAtOnce() {
        HostConnectControl control = new HostConnectControl(new com.yandex.music.sdk.connect.ConnectControl() {
            // The stub always reports an active, playing connection, which the delegate is
            // expected to pass on as true.
            public ConnectControlConnectionStatus getConnectionStatus() { return ConnectControlConnectionStatus.CONNECTED_ACTIVE_PLAYING; }
            // The device list call always fails, and the test still expects the status to come
            // through.
            public ConnectDeviceList getDeviceList() throws RemoteException { throw new RemoteException(); }
            public void registerListener(ConnectEventListener2 listener) { }
            public void setEnabled(boolean enabled) { }
            public void unregisterListener(ConnectEventListener2 listener) { }
            public IBinder asBinder() { return null; }
        });
        List<Boolean> active = new ArrayList<>();
        ConnectDelegate delegate = new ConnectDelegate(RuntimeEnvironment.getApplication());
        // The dispatcher's handler is active::add, so each boolean the delegate reports lands in
        // the list.
        delegate.delegate = new ResultDispatcher(false, active::add, null, null, 0);

        delegate.sdkListener.onStart();
        // The control sits fifth among HostControls' arguments, and every other slot is null.
        delegate.sdkListener.onStateChanged(new HostControls(null, null, null, null, control, null, null, null, null, null));

        // Exactly one true: one report, made without any looper being run.
        assertEquals(List.of(true), active);
    }
}
