package app.di3;

import app.featureflags.ProfileToggle;
import ru.syreno.tv.di.module.KoinFlagsModuleKt$flagsModule$1$1;

/**
 * Stateless flag whose value is always true, whatever the config says; callers share INSTANCE.
 */
public final class TrueFlagProvider implements ProfileToggle {
    public static final TrueFlagProvider INSTANCE = new TrueFlagProvider();

    @Override
    public final Object invoke() {
        // Reads the flagsModule lambda singleton; the value itself is unused.
        KoinFlagsModuleKt$flagsModule$1$1 flagLambda = KoinFlagsModuleKt$flagsModule$1$1.INSTANCE;
        return Boolean.TRUE;
    }

}
