package facade;

import android.os.Looper;

import com.yandex.music.sdk.facade.Facade;
import com.yandex.music.sdk.special.IForTaxiWithLove;

import thread.dispatch.MainThreadDispatcher;

import compare.g_2;

/**
 * A binder stub holding the facade and a dispatcher tied to the main looper.
 */
public final class FacadeHolder extends IForTaxiWithLove.Stub {
    public final Facade facade;
    public final MainThreadDispatcher mainHandler;

    public FacadeHolder(Facade facade) {
        super();
        g_2.f(facade, "facade");
        this.facade = facade;
        // The main looper is used whichever thread constructs the holder.
        Looper mainLooper = Looper.getMainLooper();
        g_2.e(mainLooper, "getMainLooper()");
        this.mainHandler = new MainThreadDispatcher(mainLooper);
    }
}
