package player2;

import app.functions.p_2;

import ru.syreno.domain.model.SeasonEpisodeModel;

/**
 * Fixes the type arguments of p_2 to SeasonEpisodeModel, Boolean and Integer. It declares nothing
 * further.
 */
public interface EpisodeSelector extends p_2<SeasonEpisodeModel, Boolean, Integer> {
}
