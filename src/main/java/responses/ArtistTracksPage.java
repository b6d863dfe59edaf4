package responses;

import dto.TrackDto;

import java.util.List;

/**
 * The result of one catalog request. The second constructor argument is the mask of fields left at
 * their defaults, so that given value is set only when its bit is clear.
 */
public final class ArtistTracksPage {
    public List<TrackDto> tracks;

    public ArtistTracksPage(List<TrackDto> tracks, int mask) {
        if ((mask & 1) == 0) {
            this.tracks = tracks;
        }
    }
}
