/*
 * Shows results and errors alike as long toasts, cancelling the previous toast before showing a
 * new one, so a new message replaces the old one instead of queueing behind it.
 */
package connect2;

import android.content.Context;
import android.widget.Toast;

import componenthost.ResultCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ToastNotifier implements ResultCallback {

    public final Context context;

    public Toast toast;

    public ToastNotifier(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void onResult(String result) {
        showToast(result);
    }

    @Override
    public void onError(String error) {
        showToast(error);
    }

    public final void showToast(String message) {
        if (toast != null) {
            toast.cancel();
        }
        Toast newToast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        newToast.show();
        // Kept so the next call can cancel it.
        toast = newToast;
    }
}
