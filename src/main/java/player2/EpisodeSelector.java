package player2;

import kotlin.jvm.functions.Function2;

import ru.syreno.domain.model.SeasonEpisodeModel;

/**
 * Fixes the type arguments of Function2 to SeasonEpisodeModel, Boolean and Integer. It declares nothing
 * further.
 */
public interface EpisodeSelector extends Function2<SeasonEpisodeModel, Boolean, Integer> {
}
