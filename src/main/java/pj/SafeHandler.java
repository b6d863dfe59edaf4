/*
 * Passes each message it handles to the callback it was built with; being bound to the main
 * looper, that happens on the main thread.
 */
package pj;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * A main-looper handler that hands each message to its callback.
 */
public class SafeHandler extends Handler {

    public interface Callback {
        void handleMessage(@NonNull Message message);
    }

    /**
     * Non-null by contract; handleMessage calls it without a check.
     */
    @NonNull
    private final Callback callback;

    public SafeHandler(@NonNull Callback callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        callback.handleMessage(message);
    }
}
