/*
 * Binder-side holder that keeps a Facade together with a MainThreadDispatcher tied to the main
 * looper. The constructor builds the dispatcher at once, so every instance carries its own
 * dispatcher for posting work to the UI thread.
 */
package facade;

import android.os.Looper;

import com.yandex.music.sdk.facade.Facade;
import com.yandex.music.sdk.special.IForTaxiWithLove;

import thread.dispatch.MainThreadDispatcher;

import kotlin.jvm.internal.Intrinsics;

public final class FacadeHolder extends IForTaxiWithLove.Stub {
    public final Facade facade;
    public final MainThreadDispatcher mainHandler;

    public FacadeHolder(Facade facade) {
        super();
        Intrinsics.checkNotNullParameter(facade, "facade");
        this.facade = facade;
        Looper mainLooper = Looper.getMainLooper();
        Intrinsics.checkNotNullExpressionValue(mainLooper, "getMainLooper()");
        this.mainHandler = new MainThreadDispatcher(mainLooper);
    }
}
