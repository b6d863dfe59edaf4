/*
 * Returns one of three shared singleton objects, chosen by the index: 0 gives AgeLimitChecker, 1
 * DimensionProvider, and any other value PriceFormatter2. get() creates nothing; it null-checks
 * the module and returns the same INSTANCE on every call.
 */
package app.di5;

import appmodule.AppModule;
import app.android.res.AgeLimitChecker;
import app.android.res.DimensionProvider;
import app.android.res.PriceFormatter2;

import java.util.Objects;

public final class ResourcesFactory implements dagger.internal.Factory {

    public final AppModule module;
    public final int index;

    public ResourcesFactory(AppModule module, int index) {
        this.index=index;
        // Every branch stores only the module.
        switch (index) {
            case 1:
                this.module = module;
                break;
            case 2:
                this.module = module;
                break;
            default:
                this.module = module;
                break;
        }
    }

    @Override
    public Object get() {

        Object o=null;

        // The default is listed before case 0, but index 0 still reaches its own case; values such
        // as 2 or -1 return PriceFormatter2.INSTANCE.
        switch (this.index) {
            case 1:
                AppModule appModule = this.module;
                Objects.requireNonNull(appModule);
                o= DimensionProvider.INSTANCE;
                break;
            default:
                AppModule appModule2 = this.module;
                Objects.requireNonNull(appModule2);
                o= PriceFormatter2.INSTANCE;
                break;
            case 0:
                AppModule appModule3 = this.module;
                Objects.requireNonNull(appModule3);
                o= AgeLimitChecker.INSTANCE;
                break;

        }

        return o;
    }
}
