package app.android.res;

import kotlin.Pair;
import ru.syreno.domain.model.FromBlock;
import ru.syreno.domain.model.SeasonEpisodeModel;
import ru.syreno.domain.player.VideoPlaybackInfo;
import ru.yandex.video.ott.data.dto.OttVideoData;
import ru.yandex.video.ott.data.repository.ManifestRepository;

public interface PlaybackRepository extends ManifestRepository<OttVideoData> {
    /**
     * OttVideoDataKt.toFuture always passes false for the flag.
     */
    io.reactivex.Observable<Pair<VideoPlaybackInfo, OttVideoData>> loadPlaybackInfo(String str, boolean z);

    void logPlaybackEvent(FromBlock fromBlock, String str, Long l, String str2, SeasonEpisodeModel seasonEpisodeModel);

    void releaseSession(String str);
}
