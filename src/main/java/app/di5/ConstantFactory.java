/*
 * Dagger factory whose variant picks what get builds: 0 gives a new StreamTypeComparator, 1 gives
 * a new YandexMetricaTracker, and any other value gives the Long 10.
 */
package app.di5;

import appmodule.AppModule;
import java.util.Objects;

import app.reporting.YandexMetricaTracker;
import app.player.streams.StreamTypeComparator;

public final class ConstantFactory implements dagger.internal.Factory {
    public final int variant;
    public final AppModule module;

    /**
     * Every branch stores the module the same way, so variant changes only the output of get.
     */
    public ConstantFactory(AppModule module, int variant) {
        this.variant = variant;
        if (variant == 1) {
            this.module = module;
        } else if (variant != 2) {
            this.module = module;
        } else {
            this.module = module;
        }
    }

    @Override
    public Object get() {
        if (this.variant == 0) {
            AppModule module2 = this.module;
            // Every path of get checks the module for null and throws if it is null, though no
            // path passes the module on.
            Objects.requireNonNull(module2);
            StreamTypeComparator<Object> streamTypeComparator = new StreamTypeComparator<>();
            return streamTypeComparator;
        } else if (this.variant == 1) {
            AppModule module = this.module;
            Objects.requireNonNull(module);
            YandexMetricaTracker yandexMetricaTracker = new YandexMetricaTracker();
            return yandexMetricaTracker;
        }
        AppModule module3 = this.module;
        Objects.requireNonNull(module3);
        return 10L;
    }
}
