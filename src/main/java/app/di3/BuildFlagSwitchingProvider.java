/*
 * Dagger factory that picks its product from a fixed id. Ids 0 and 1 give integer constants, id 2
 * gives Boolean.FALSE, and any other id gives a fresh LiveResultNotifier on each get call. The
 * held module is only null-checked and never read, so a null module makes every get call throw.
 */
package app.di3;

import app.android.res.LiveResultNotifier;
import dagger.internal.Factory;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import ui.resources.Defaults;

public final class BuildFlagSwitchingProvider implements Factory {
    public final AppContextHolder module;
    public final int id;

    public BuildFlagSwitchingProvider(AppContextHolder module, int id) {
        this.id = id;
        // Every branch stores the same module, so the id only affects what get returns.
        switch (id) {
            case 0:
                this.module = module;
                break;
            case 1:
                this.module = module;
                break;
            case 2:
                this.module = module;
                break;
            case 3:
                this.module = module;
                break;
            default:
                this.module = module;
                break;
        }
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return this.createValue();
            case 1:
                return this.createValue();
            case 2:
                Objects.requireNonNull(this.module);
                int value = Defaults.zero;
                Boolean internal = Boolean.FALSE;
                Intrinsics.checkNotNullExpressionValue(internal, "INTERNAL");
                return internal;
            default:
                Objects.requireNonNull(this.module);
                return new LiveResultNotifier();
        }
    }

    /**
     * Id 0 yields 20. Every other id that reaches here, which in get means id 1, yields 5.
     */
    public Integer createValue() {
        switch (id) {
            case 0:
                Objects.requireNonNull(this.module);
                return 20;
            default:
                Objects.requireNonNull(this.module);
                return 5;
        }
    }
}
