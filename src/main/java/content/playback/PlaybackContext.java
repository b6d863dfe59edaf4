/*
 * Describes what the user started to watch: either a movie or a series episode, with where it was
 * opened from, its film id, an optional resume position and a display title.
 * ContentManifestRepository stores these by getKey(), which is the film id for a movie and the
 * episode's content id for an episode. It reads the resume position back through
 * getWatchPosition(). Both subclasses hold only final fields, and their equality and hashing cover
 * the constructor arguments only.
 */
package content.playback;

import ru.syreno.domain.model.FromBlock;
import ru.syreno.domain.model.SeasonEpisodeModel;
import ru.syreno.domain.model.SeasonInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PlaybackContext {
    public PlaybackContext() {
    }

    /**
     * Subclasses call super(null), which picks this overload. The marker value is ignored and the
     * no-argument constructor runs.
     */
    public PlaybackContext(DefaultConstructorMarker marker) {
        this();
    }

    public abstract String getKey();

    public abstract String getFilmId();

    public abstract FromBlock getFromBlock();

    /**
     * Nullable. ContentManifestRepository.getWatchPosition reads a missing position as 0.
     */
    public abstract Long getWatchPosition();

    /**
     * For an episode this is the derived episode title, which the repository puts in its log
     * header.
     */
    public abstract String getTitle();

    /**
     * Movie variant: the key and the film id are the same value, and the title is the film title
     * as given.
     */
    public static final class MoviePlaybackContext extends PlaybackContext {
        public final FromBlock fromBlock;
        public final String filmId;
        public final Long watchPosition;
        public final String filmTitle;

        public MoviePlaybackContext(FromBlock fromBlock, String filmId, Long watchPosition, String filmTitle) {
            super(null);
            this.fromBlock = fromBlock;
            this.filmId = filmId;
            this.watchPosition = watchPosition;
            this.filmTitle = filmTitle;
        }

        @Override
        public String getKey() {
            return this.filmId;
        }

        @Override
        public String getFilmId() {
            return this.filmId;
        }

        @Override
        public FromBlock getFromBlock() {
            return this.fromBlock;
        }

        @Override
        public Long getWatchPosition() {
            return this.watchPosition;
        }

        @Override
        public String getTitle() {
            return this.filmTitle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MoviePlaybackContext)) {
                return false;
            }
            MoviePlaybackContext that = (MoviePlaybackContext) other;
            // fromBlock is compared by reference; the other fields use null-safe areEqual.
            return this.fromBlock == that.fromBlock
                    && Intrinsics.areEqual(this.filmId, that.filmId)
                    && Intrinsics.areEqual(this.watchPosition, that.watchPosition)
                    && Intrinsics.areEqual(this.filmTitle, that.filmTitle);
        }

        @Override
        public int hashCode() {
            int result = (this.fromBlock == null ? 0 : this.fromBlock.hashCode()) * 31;
            result = androidx.room.util.c_2.a(this.filmId, result, 31);
            // watchPosition and filmTitle add 0 when null, and each step multiplies by 31 before
            // the next field is added.
            result = (result + (this.watchPosition == null ? 0 : this.watchPosition.hashCode())) * 31;
            return result + (this.filmTitle == null ? 0 : this.filmTitle.hashCode());
        }

        @Override
        public String toString() {
            return "Movie(fromBlock="
                    + this.fromBlock
                    + ", filmId="
                    + this.filmId
                    + ""
                    + this.watchPosition
                    + ", title="
                    + this.filmTitle
                    + ")";
        }
    }

    /**
     * Episode variant: the key is the episode's own content id while filmId stays the parent film
     * id. Several episodes of one film therefore get separate entries in the repository map.
     */
    public static final class EpisodePlaybackContext extends PlaybackContext {
        public final FromBlock fromBlock;
        public final String filmId;
        public final Long watchPosition;
        public final String filmTitle;
        public final SeasonEpisodeModel seasonEpisode;
        public final String episodeKey;
        public final String episodeTitle;

        public EpisodePlaybackContext(FromBlock fromBlock, String filmId, Long watchPosition, String filmTitle, SeasonEpisodeModel seasonEpisode) {
            super(null);
            this.fromBlock = fromBlock;
            this.filmId = filmId;
            this.watchPosition = watchPosition;
            this.filmTitle = filmTitle;
            this.seasonEpisode = seasonEpisode;
            // seasonEpisode and its episode must be non-null, because both are dereferenced here.
            this.episodeKey = seasonEpisode.getEpisode().getContentId();
            SeasonInfo season = seasonEpisode.getSeason();
            // With season info, the title holds the film title, then the season number followed by
            // the episode number. Without it, only the episode number follows, so film "Show" with
            // episode 5 gives "Show - 5".
            String episodeTitlePrefix = season != null
                    ? filmTitle + " - " + season.getNumber() + "" + seasonEpisode.getEpisode().getNumber()
                    : null;
            this.episodeTitle = episodeTitlePrefix != null
                    ? episodeTitlePrefix
                    : filmTitle + " - " + seasonEpisode.getEpisode().getNumber();
        }

        @Override
        public String getKey() {
            // Returning the episode id rather than filmId is what lets getWatchPosition look up an
            // episode by its own id.
            return this.episodeKey;
        }

        @Override
        public String getFilmId() {
            return this.filmId;
        }

        @Override
        public FromBlock getFromBlock() {
            return this.fromBlock;
        }

        @Override
        public Long getWatchPosition() {
            return this.watchPosition;
        }

        @Override
        public String getTitle() {
            return this.episodeTitle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof EpisodePlaybackContext)) {
                return false;
            }
            EpisodePlaybackContext that = (EpisodePlaybackContext) other;
            // episodeKey and episodeTitle are left out because the constructor derives both from
            // the compared fields.
            return this.fromBlock == that.fromBlock
                    && Intrinsics.areEqual(this.filmId, that.filmId)
                    && Intrinsics.areEqual(this.watchPosition, that.watchPosition)
                    && Intrinsics.areEqual(this.filmTitle, that.filmTitle)
                    && Intrinsics.areEqual(this.seasonEpisode, that.seasonEpisode);
        }

        @Override
        public int hashCode() {
            int result = (this.fromBlock == null ? 0 : this.fromBlock.hashCode()) * 31;
            result = androidx.room.util.c_2.a(this.filmId, result, 31);
            result = (result + (this.watchPosition == null ? 0 : this.watchPosition.hashCode())) * 31;
            result = (result + (this.filmTitle == null ? 0 : this.filmTitle.hashCode())) * 31;
            // seasonEpisode is dereferenced without a null check, in line with the constructor's
            // requirement.
            return this.seasonEpisode.hashCode() + result;
        }

        @Override
        public String toString() {
            return "Episode(fromBlock="
                    + this.fromBlock
                    + ", filmId="
                    + this.filmId
                    + ""
                    + this.watchPosition
                    + ", filmTitle="
                    + this.filmTitle
                    + ", seasonEpisode="
                    + this.seasonEpisode
                    + ")";
        }
    }
}
