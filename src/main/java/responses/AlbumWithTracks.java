package responses;

import dto.AlbumDto;

/**
 * The result of one catalog request. The second constructor argument is the mask of fields left at
 * their defaults, so that given value is set only when its bit is clear.
 */
public final class AlbumWithTracks {
    public AlbumDto album;

    public AlbumWithTracks(AlbumDto album, int mask) {
        if ((mask & 1) == 0) {
            this.album = album;
        }
    }
}
