package jj;

import android.os.Message;

import androidx.annotation.NonNull;

import com.yandex.pulse.BatteryReceiver;

import pj.SafeHandler;

/**
 * Handles the battery receiver's change message on the main thread: the change is no longer
 * pending once it is handled.
 */
public final class ReceiverCallback implements SafeHandler.Callback {

    @NonNull
    private final BatteryReceiver receiver;

    public ReceiverCallback(@NonNull BatteryReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        receiver.pending = false;
    }
}
