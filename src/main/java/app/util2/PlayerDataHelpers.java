package app.util2;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.model.FilmInfo;
import ru.syreno.domain.model.FromBlock;
import ru.syreno.domain.model.SeasonEpisodeModel;
import ru.syreno.domain.model.playerdata.FilmPlayerData;

/** ApiUtilsKt's player data helper, on its own so that the rest of ApiUtilsKt does not wait for FilmInfo. */
public final class PlayerDataHelpers {
    public static FilmPlayerData createPlayerData(FilmInfo.Content content, FromBlock fromBlock, Integer num, int mask) {
        Intrinsics.checkNotNullParameter(fromBlock, "fromBlock");
        String filmId = content.getFilmId();
        Long kpId = content.getKpId();
        FilmInfo.Content.Episode episode = content instanceof FilmInfo.Content.Episode ? (FilmInfo.Content.Episode) content : null;
        SeasonEpisodeModel seasonEpisodeModel = episode == null ? null : episode.getSeasonEpisode();
        Intrinsics.checkNotNullParameter(filmId, "filmId");
        // Only an Episode with a season/episode model becomes episode data. An Episode without
        // one, and any other content, falls back to Movie.
        FilmPlayerData playerData = seasonEpisodeModel != null ? new FilmPlayerData.Episode(fromBlock, filmId, kpId, seasonEpisodeModel.getEpisode().getContentId(), null, false) : null;
        return playerData == null ? new FilmPlayerData.Movie(fromBlock, filmId, kpId, null, false) : playerData;
    }
}
