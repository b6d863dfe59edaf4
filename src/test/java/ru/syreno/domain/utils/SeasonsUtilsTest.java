/*
 * Checks the series helpers over a small list of seasons parsed with Gson. The helpers tested are
 * finding the next episode to play, the predicate that decides whether an episode may be played,
 * and updating an episode's watched position. Each test parses its own list, since
 * updateEpisodeWatchedPosition changes the parsed episodes in place.
 */
package ru.syreno.domain.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;

import ru.syreno.data.model.content.Episode;
import ru.syreno.data.model.content.Season;
import ru.syreno.domain.model.SeasonEpisodeModel;

/**
 * The series episode rules: the next episode to play is the next released one after the current,
 * across seasons, and a released episode that is watched to the end is not played again.
 */
public class SeasonsUtilsTest {

    /**
     * Season 1 holds e1 (released, 990 of 1000 watched) and e2 (not released); season 2 holds e3
     * (released, not started).
     */
    private static List<Season> seasons() {
        String json = "["
                + "{\"number\":1,\"episodes\":["
                + "{\"contentId\":\"e1\",\"filmId\":\"s\",\"number\":1,\"released\":true,\"duration\":1000,\"currentPosition\":990},"
                + "{\"contentId\":\"e2\",\"filmId\":\"s\",\"number\":2,\"released\":false,\"duration\":1000}]},"
                + "{\"number\":2,\"episodes\":["
                + "{\"contentId\":\"e3\",\"filmId\":\"s\",\"number\":1,\"released\":true,\"duration\":1000}]}]";
        return new Gson().fromJson(json, new TypeToken<List<Season>>() { }.getType());
    }

    @Test
    public void nextEpisodeIsTheNextReleasedOneAfterTheCurrent() {
        List<Season> seasons = seasons();
        // From e1 the search skips the unreleased e2 and crosses into season 2, landing on e3.
        SeasonEpisodeModel next = SeasonsUtilsKt.findNextSeasonEpisodeToPlay(seasons, "e1", true);
        assertEquals("e3", next.getEpisode().getContentId());
        assertEquals(2, next.getSeason().getNumber());
        // e3 is the last episode of the last season, so there is nothing after it and the result
        // is null.
        assertNull(SeasonsUtilsKt.findNextSeasonEpisodeToPlay(seasons, "e3", true));
    }

    @Test
    public void aWatchedOrUnreleasedEpisodeIsNotOneToPlay() {
        List<Season> seasons = seasons();
        Season first = seasons.get(0);
        Episode watched = first.getEpisodes().get(0);
        Episode unreleased = first.getEpisodes().get(1);
        // e1 at 990 of 1000 counts as watched to the end, so the predicate rejects it.
        assertFalse(SeasonEpisodeToPlayPredicate.INSTANCE.invoke((app.content.model.NumberedItems) first, watched));
        // e2 is rejected because it is not released.
        assertFalse(SeasonEpisodeToPlayPredicate.INSTANCE.invoke((app.content.model.NumberedItems) first, unreleased));

        SeasonsUtilsKt.updateEpisodeWatchedPosition(seasons, "e1", 300);
        // Progress is derived as a percentage of the duration: 300 of 1000 gives 30.
        assertEquals(30, watched.getProgress());
        // At 30 percent e1 is no longer finished, so the same predicate now accepts it.
        assertTrue(SeasonEpisodeToPlayPredicate.INSTANCE.invoke((app.content.model.NumberedItems) first, watched));
    }

    @Test
    public void aPositionOfAnEpisodeWithNoDurationYetIsKept() {
        // This episode has no duration and no released flag.
        List<Season> seasons = new Gson().fromJson("[{\"number\":1,\"episodes\":[{\"contentId\":\"e1\",\"filmId\":\"s\",\"number\":1}]}]",
                new TypeToken<List<Season>>() { }.getType());
        SeasonsUtilsKt.updateEpisodeWatchedPosition(seasons, "e1", 300);
        // With no duration there is nothing to derive a percentage from, yet the raw position 300
        // is still stored.
        assertEquals(300, seasons.get(0).getEpisodes().get(0).getCurrentPosition());
    }
}
