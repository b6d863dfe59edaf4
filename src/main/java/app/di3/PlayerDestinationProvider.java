package app.di3;

import app.flags.UnseenFilmClickFlag;
import ru.syreno.tv.di.module.KoinFlagsModuleKt$flagsModule$1$2;
import ru.syreno.tv.flags.UnseenFilmClickDestination;

/**
 * Stateless flag that always yields UnseenFilmClickDestination.PLAYER, never consulting config;
 * callers share INSTANCE.
 */
public final class PlayerDestinationProvider implements UnseenFilmClickFlag {
    public static final PlayerDestinationProvider INSTANCE = new PlayerDestinationProvider();

    @Override
    public final Object invoke() {
        // Reads the flagsModule lambda singleton; the value itself is unused.
        KoinFlagsModuleKt$flagsModule$1$2 flagLambda = KoinFlagsModuleKt$flagsModule$1$2.INSTANCE;
        return UnseenFilmClickDestination.PLAYER;
    }

}
