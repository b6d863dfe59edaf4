/*
 * Listens for ACTION_BATTERY_CHANGED broadcasts, reduces each one to a coarse charging status and
 * plug type, and signals through its handler only when that pair changes. onReceive hands every
 * intent to updateState, which compares it against the stored lastStatus and lastPlugType and
 * updates them. When updateState reports a change, an empty message goes to the SafeHandler, which
 * dispatches it to the ReceiverCallback built around this receiver.
 */
package com.yandex.pulse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import jj.ReceiverCallback;

import pj.SafeHandler;

public class BatteryReceiver extends BroadcastReceiver {

    public interface Listener {
    }

    public final Context context;
    public final Listener listener;
    public final SafeHandler.Callback callback = new ReceiverCallback(this);
    public final SafeHandler handler = new SafeHandler(callback);
    public final IntentFilter filter;

    public boolean enabled;
    public boolean pending;
    /**
     * -1 means no known status yet, so the first recognized status always counts as a change.
     */
    public int lastStatus = -1;
    public int lastPlugType = -1;

    public BatteryReceiver(Context context, Listener listener, boolean enabled) {
        this.context = context;
        this.listener = listener;
        this.enabled = enabled;
        filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
    }

    /**
     * Maps the battery intent to an internal status and plug type and stores them.
     *
     * @return true if the stored status or plug type changed
     */
    public final boolean updateState(Intent intent) {
        int newStatus = -1;
        int newPlug = -1;

        // Internal status codes: discharging 0, not charging 1, charging 2, full 3; any other
        // value leaves -1.
        switch (intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                newStatus = 2;
                // The plug type is read only while charging: AC 1, USB 0, wireless 2; anything
                // else stays -1.
                switch (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)) {
                    case BatteryManager.BATTERY_PLUGGED_AC:
                        newPlug = 1;
                        break;
                    case BatteryManager.BATTERY_PLUGGED_USB:
                        newPlug = 0;
                        break;
                    case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                        newPlug = 2;
                        break;
                    default:
                        break;
                }
                break;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                newStatus = 0;
                break;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                newStatus = 1;
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                newStatus = 3;
                break;
            default:
                break;
        }
        // An unrecognized status keeps the previous lastStatus but clears the plug type and
        // reports no change.
        if (newStatus != lastStatus) {
            if (newStatus != -1) {
                lastStatus = newStatus;
                lastPlugType = newPlug;
                return true;
            } else {
                lastPlugType = -1;
                return false;
            }
        }
        // With the status still charging, a plug switch such as USB to AC (0 to 1) is reported,
        // while an unknown plug (-1) is ignored.
        if (lastStatus == 2 && newPlug != lastPlugType && newPlug != -1) {
            lastPlugType = newPlug;
            return true;
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (updateState(intent)) {
            // Sent only on a real change, so repeated identical broadcasts produce no messages.
            handler.sendEmptyMessage(0 );
        }
    }
}
