package combine;

import java.util.Collections;
import java.util.List;

import io.reactivex.functions.BiFunction;

import kotlin.Triple;

import ru.syreno.domain.model.SeasonEpisodeModel;
import stream.metadata.ContentStreamsMetadata;

/**
 * The content card's seasons, episode to play and streams: the streams of the episode to play
 * where it has any, else the content's own, in the one wrapper that the card reads.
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
        return new Triple<>(seasons, episodeToPlay,
                Collections.singletonList(new ContentStreamsMetadata(episodeStreams.isEmpty() ? streams : episodeStreams)));
    }
}
