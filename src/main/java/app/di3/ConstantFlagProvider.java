package app.di3;

import app.featureflags.FeatureFlagState;
import app.featureflags.FlagStateToggle;
import ru.syreno.tv.di.module.KoinFlagsModuleKt$flagsModule$1$4;

/**
 * Always returns FeatureFlagState.DEFAULT; config is never consulted, so a different state needs a
 * code change.
 */
public final class ConstantFlagProvider implements FlagStateToggle {
    public static final ConstantFlagProvider INSTANCE = new ConstantFlagProvider();

    @Override
    public final Object invoke() {
        // Reads the flagsModule lambda singleton; the value itself is unused.
        KoinFlagsModuleKt$flagsModule$1$4 flagLambda = KoinFlagsModuleKt$flagsModule$1$4.INSTANCE;
        return FeatureFlagState.DEFAULT;
    }

}
