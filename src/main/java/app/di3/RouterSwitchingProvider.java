/*
 * Dagger factory that builds one of three objects, chosen by a fixed id, from a value supplied by
 * the injected Provider. The same Provider is cast to a different type per id: a Context for id 0,
 * MusicConnectActivityCallbacks for id 1, and a StartParamsMap array for any other id. A Provider
 * value that does not match the id makes get throw ClassCastException. Each get call fetches once
 * and returns a new object.
 */
package app.di3;

import android.content.Context;

import app.error.InstallerPackageProvider;
import app.music.content.MusicConnectActivityCallbacks;
import dagger.internal.Factory;
import java.util.Arrays;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import ru.syreno.tv.utils.CallbackSet;
import ru.syreno.tv.utils.DeepLinkRouter;
import ru.syreno.tv.utils.StartParamsMap;
import javax.inject.Provider;

public final class RouterSwitchingProvider implements Factory {
    public final AppContextHolder module;
    /**
     * Raw Provider whose expected value type depends on id.
     */
    public final Provider context;
    public final int id;

    public RouterSwitchingProvider(AppContextHolder module, Provider context, int id) {
        this.id = id;
        switch (id) {
            case 0:
                this.module = module;
                this.context = context;
                break;
            case 1:
                this.module = module;
                this.context = context;
                break;
            case 2:
                this.module = module;
                this.context = context;
                break;
            default:
                this.module = module;
                this.context = context;
                break;
        }
    }

    @Override
    public Object get() {
        switch (id) {
            case 0: {
                AppContextHolder module = this.module;
                // The Provider is queried before the module is null-checked, so it is called even
                // when the module is null.
                Context applicationContext = (Context) this.context.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
                return new InstallerPackageProvider(applicationContext);
            }
            case 1: {
                AppContextHolder module = this.module;
                MusicConnectActivityCallbacks musicScreenListener = (MusicConnectActivityCallbacks) this.context.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(musicScreenListener, "musicScreenListener");
                return new CallbackSet(musicScreenListener);
            }
            default: {
                AppContextHolder module = this.module;
                StartParamsMap[] startParamsCreator = (StartParamsMap[]) this.context.get();
                Objects.requireNonNull(module);
                Intrinsics.checkNotNullParameter(startParamsCreator, "startParamsCreator");
                // Arrays.copyOf gives the router a new array of the same length, so later writes
                // to the provided array's slots do not reach it. The elements themselves are
                // shared.
                return new DeepLinkRouter(Arrays.copyOf(startParamsCreator, startParamsCreator.length));
            }
        }
    }
}
