/*
 * Stateless singleton flag that always answers UnseenFilmClickDestination.PLAYER; it reads no
 * configuration, so its result never changes.
 */
package app.di3;

import app.flags.UnseenFilmClickFlag;
import ru.syreno.tv.flags.UnseenFilmClickDestination;

public final class PlayerDestinationProvider implements UnseenFilmClickFlag {
    public static final PlayerDestinationProvider INSTANCE = new PlayerDestinationProvider();

    @Override
    public final UnseenFilmClickDestination invoke() {
        return UnseenFilmClickDestination.PLAYER;
    }

}
