package responses;

import dto.ArtistDto;

/**
 * The result of one catalog request. The second constructor argument is the mask of fields left at
 * their defaults, so that given value is set only when its bit is clear.
 */
public final class ArtistBriefInfo {
    public ArtistDto artist;

    public ArtistBriefInfo(ArtistDto artist, int mask) {
        if ((mask & 1) == 0) {
            this.artist = artist;
        }
    }
}
