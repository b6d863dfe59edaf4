package app.di3;

import app.flags.BooleanFlag;
import ru.syreno.tv.di.module.KoinFlagsModuleKt$flagsModule$1$3;

/**
 * Stateless flag whose value is always true, whatever the config says; callers share INSTANCE.
 */
public final class TrueFlagProviderB implements BooleanFlag {
    public static final TrueFlagProviderB INSTANCE = new TrueFlagProviderB();

    @Override
    public final Object invoke() {
        // Reads the flagsModule lambda singleton; the value itself is unused.
        KoinFlagsModuleKt$flagsModule$1$3 flagLambda = KoinFlagsModuleKt$flagsModule$1$3.INSTANCE;
        return Boolean.TRUE;
    }

}
