package callbacks;

import android.view.View;

/**
 * Gets a view and its up flag, as ScaleRunnable hands them on.
 */
public interface Callback2 {
    void invoke(View view, boolean up);
}
