package responses;

import dto.PlaylistDto;

/**
 * The result of one catalog request. The second constructor argument is the mask of fields left at
 * their defaults, so that given value is set only when its bit is clear.
 */
public final class CollectionWrapper {
    public PlaylistDto playlist;

    public CollectionWrapper(PlaylistDto playlist, int mask) {
        if ((mask & 1) == 0) {
            this.playlist = playlist;
        }
    }
}
