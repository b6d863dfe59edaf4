package combine;

import java.util.List;

import io.reactivex.functions.BiFunction;

import kotlin.Triple;

import ru.syreno.domain.model.SeasonEpisodeModel;

/**
 * The content card's seasons, episode to play and streams: the streams of the episode to play
 * where it has any, else the content's own.
 */
public final class StreamsZipper implements BiFunction<List, List, Triple<List, SeasonEpisodeModel, List>> {
    public final SeasonEpisodeModel episodeToPlay;
    public final List seasons;

    public StreamsZipper(SeasonEpisodeModel episodeToPlay, List seasons) {
        this.episodeToPlay = episodeToPlay;
        this.seasons = seasons;
    }

    @Override
    public Triple<List, SeasonEpisodeModel, List> apply(List streams, List episodeStreams) {
        return new Triple<>(seasons, episodeToPlay, episodeStreams.isEmpty() ? streams : episodeStreams);
    }
}
