/*
 * Dagger factory whose fixed id picks the result. Id 0 returns the holder's Context, id 1 a new
 * EmptyNameProvider, id 3 a new QosReportScheduler, and ids 2 and 4 or above the integer 5 from
 * createValue. Outside id 0 the module is only null-checked.
 */
package app.di3;

import android.content.Context;

import app.tv.qos.QosReportScheduler;
import dagger.internal.Factory;
import java.util.Objects;

import ru.syreno.tv.utils.EmptyNameProvider;

public final class ContextSwitchingProvider implements Factory {
    public final AppContextHolder module;
    public final int id;

    public ContextSwitchingProvider(AppContextHolder module, int id) {
        this.id = id;
        // All branches store the same module, so only get varies by id.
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
                Context context = this.module.context;
                // Throws with this message when the holder carries a null Context, rather than
                // handing null to whatever is injected.
                Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                return context;
            case 1:
                Objects.requireNonNull(this.module);
                return new EmptyNameProvider();
            case 2:
                return this.createValue();
            case 3:
                Objects.requireNonNull(this.module);
                return new QosReportScheduler();
            default:
                return this.createValue();
        }
    }

    /**
     * Both branches return 5, so id 2 and every id from 4 up yield the same value.
     */
    public Integer createValue() {
        switch (id) {
            case 2:
                Objects.requireNonNull(this.module);
                return 5;
            default:
                Objects.requireNonNull(this.module);
                return 5;
        }
    }
}
