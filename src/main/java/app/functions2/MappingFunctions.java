package app.functions2;

import java.util.ArrayList;
import java.util.List;

/**
 * The episode streams loader's result, the streams of each listed episode, as one list of streams.
 */
public final class MappingFunctions implements io.reactivex.functions.Function<List<? extends List<?>>, List<Object>> {
    public static final MappingFunctions EPISODE_STREAMS_MAPPER = new MappingFunctions();

    @Override
    public List<Object> apply(List<? extends List<?>> streamsByEpisode) {
        List<Object> streams = new ArrayList<>();
        for (List<?> episodeStreams : streamsByEpisode) {
            streams.addAll(episodeStreams);
        }
        return streams;
    }
}
