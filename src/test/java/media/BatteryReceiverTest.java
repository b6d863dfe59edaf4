/*
 * Feeds BatteryReceiver battery-changed intents directly through updateState, checking which ones
 * count as a change and which codes it stores in lastStatus and lastPlugType. The stored codes are
 * not always the BatteryManager constants: charging keeps 2 and AC keeps 1, but USB is stored as 0
 * and discharging as 0. An unknown status leaves the stored status in place, clears the plug to -1
 * and is not reported.
 */
package media;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;

import com.yandex.pulse.BatteryReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The battery receiver reports only real changes of charging state and plug. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BatteryReceiverTest {

    /**
     * Builds an intent carrying just the status and plug extras.
     */
    private static Intent battery(int status, int plugged) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
    }

    @Test
    public void chargingChangesAreReportedOnce() {
        BatteryReceiver receiver = new BatteryReceiver(RuntimeEnvironment.getApplication(), new BatteryReceiver.Listener() { }, true);
        // Registered with its own filter as in use; the updates below are still delivered by
        // calling updateState directly.
        receiver.context.registerReceiver(receiver, receiver.filter);

        assertTrue(receiver.updateState(battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC)));
        assertEquals(2, receiver.lastStatus);
        assertEquals(1, receiver.lastPlugType);
        // The same charging and AC state again returns false, so repeats are not reported.
        assertFalse(receiver.updateState(battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC)));

        assertTrue(receiver.updateState(battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB)));
        assertEquals(0, receiver.lastPlugType);
        // Charging with plug -1 right after USB counts as no change.
        assertFalse(receiver.updateState(battery(BatteryManager.BATTERY_STATUS_CHARGING, -1)));

        // Discharging is a change of status, stored as 0.
        assertTrue(receiver.updateState(battery(BatteryManager.BATTERY_STATUS_DISCHARGING, -1)));
        assertEquals(0, receiver.lastStatus);
    }

    @Test
    public void unknownStatusKeepsStatusAndClearsPlug() {
        BatteryReceiver receiver = new BatteryReceiver(RuntimeEnvironment.getApplication(), new BatteryReceiver.Listener() { }, true);
        receiver.updateState(battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_WIRELESS));

        // Returns false even though the plug is now stored as -1, while the status keeps 2 from
        // the wireless charge.
        assertFalse(receiver.updateState(battery(BatteryManager.BATTERY_STATUS_UNKNOWN, -1)));
        assertEquals(2, receiver.lastStatus);
        assertEquals(-1, receiver.lastPlugType);
    }
}
