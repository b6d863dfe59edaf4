package app.di3;

import app.featureflags.DarkThemeToggle;
import ru.syreno.tv.di.module.KoinFlagsModuleKt$flagsModule$1$5;

/**
 * Stateless toggle whose value is always true, regardless of config; callers share the single
 * INSTANCE.
 */
public final class TrueFlagProviderC implements DarkThemeToggle {
    public static final TrueFlagProviderC INSTANCE = new TrueFlagProviderC();

    @Override
    public final Object invoke() {
        // Reads the flagsModule lambda singleton; the value itself is unused.
        KoinFlagsModuleKt$flagsModule$1$5 flagLambda = KoinFlagsModuleKt$flagsModule$1$5.INSTANCE;
        return Boolean.TRUE;
    }

}
