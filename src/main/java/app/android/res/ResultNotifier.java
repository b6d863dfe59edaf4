/*
 * Observe and post contract for results carrying a success flag. observe registers a
 * Boolean-returning callback tied to a LifecycleOwner, and post is marked for the main thread.
 */
package app.android.res;

import androidx.annotation.MainThread;
import androidx.lifecycle.LifecycleOwner;

public interface ResultNotifier {

    void observe(LifecycleOwner owner, kotlin.jvm.functions.Function1<? super Result, Boolean> observer);

    @MainThread
    void post(Result result);

    public interface Result {
        boolean getSuccess();
    }
}
