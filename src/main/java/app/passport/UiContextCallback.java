/*
 * Callback that notifies the user interface, given a context, on the UI thread.
 */
package app.passport;

import android.content.Context;

import androidx.annotation.UiThread;

public interface UiContextCallback {
    @UiThread
    void notifyUi(final Context context);
}
