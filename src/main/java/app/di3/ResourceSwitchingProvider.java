/*
 * Dagger factory selecting its product by a fixed id. Ids 0, 2 and 4 or above return integers from
 * createValue, id 1 a new EventSubject, and id 3 a new DefaultResourceProvider built on the
 * holder's Context.
 */
package app.di3;

import app.android.res.EventSubject;
import dagger.internal.Factory;
import java.util.Objects;

import ru.yandex.video.player.utils.DefaultResourceProvider;

public final class ResourceSwitchingProvider implements Factory {
    public final AppContextHolder module;
    public final int id;

    public ResourceSwitchingProvider(AppContextHolder module, int id) {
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
                return this.createValue();
            case 1:
                Objects.requireNonNull(this.module);
                return new EventSubject();
            case 2:
                return this.createValue();
            case 3:
                // This branch reads the module rather than only checking it, so a null module
                // fails here through the field dereference instead of through requireNonNull.
                return new DefaultResourceProvider(this.module.context);
            default:
                return this.createValue();
        }
    }

    /**
     * Id 0 yields 250 and id 2 yields 50. The default, reached from get by id 4 or above or by a
     * negative id, yields 48.
     */
    public Integer createValue() {
        switch (id) {
            case 0:
                Objects.requireNonNull(this.module);
                return 250;
            case 2:
                Objects.requireNonNull(this.module);
                return 50;
            default:
                Objects.requireNonNull(this.module);
                return 48;
        }
    }
}
