/*
 * Dagger factory that maps a fixed id to a result. Id 0 builds a new DeviceSdkChecker, id 3 a new
 * HdActivityPredicates, and the other ids return integers from createValue. The module is only
 * null-checked and never read, so a null module makes get throw.
 */
package app.di3;

import hd.music.HdActivityPredicates;
import dagger.internal.Factory;
import java.util.Objects;

import player.listener.DeviceSdkChecker;

public final class DeviceSwitchingProvider implements Factory {
    public final AppContextHolder module;
    public final int id;

    public DeviceSwitchingProvider(AppContextHolder module, int id) {
        // Every branch stores the same module, so the id only changes what get returns.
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
                return new DeviceSdkChecker();
            case 1:
                return this.createValue();
            case 2:
                return this.createValue();
            case 3:
                Objects.requireNonNull(this.module);
                return new HdActivityPredicates();
            default:
                return this.createValue();
        }
    }

    /**
     * Id 1 yields 2 and id 2 yields 3. The default, reached from get by id 4 or above or by a
     * negative id, also yields 3.
     */
    public Integer createValue() {
        switch (id) {
            case 1:
                Objects.requireNonNull(this.module);
                return 2;
            case 2:
                Objects.requireNonNull(this.module);
                return 3;
            default:
                Objects.requireNonNull(this.module);
                return 3;
        }
    }
}
