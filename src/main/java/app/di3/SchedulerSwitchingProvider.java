/*
 * Dagger factory that returns, by fixed id, a new WallClock for id 0, integers from createValue
 * for ids 1 and 2, the shared SchedulerProvider.INSTANCE for id 3, and a new ConstantProvider for
 * every other id.
 */
package app.di3;

import dagger.internal.Factory;
import java.util.Objects;

import app.schedulers.SchedulerProvider;
import ru.syreno.tv.utils.ConstantProvider;
import time.WallClock;

public final class SchedulerSwitchingProvider implements Factory {
    public final AppContextHolder module;
    public final int id;

    public SchedulerSwitchingProvider(AppContextHolder module, int id) {
        // Every branch stores the same module. Only get depends on id, and there the module is
        // only null-checked.
        this.id = id;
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
            case 4:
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
                Objects.requireNonNull(this.module);
                return new WallClock();
            case 1:
                return this.createValue();
            case 2:
                return this.createValue();
            case 3:
                Objects.requireNonNull(this.module);
                // Returns the same singleton on every call, unlike the other object branches,
                // which allocate a new object per call.
                return SchedulerProvider.INSTANCE;
            default:
                Objects.requireNonNull(this.module);
                return new ConstantProvider();
        }
    }

    /**
     * Id 1 yields 3. Every other id reaching here, which in get means id 2, yields 10.
     */
    public Integer createValue() {
        switch (id) {
            case 1:
                Objects.requireNonNull(this.module);
                return 3;
            default:
                Objects.requireNonNull(this.module);
                return 10;
        }
    }
}
