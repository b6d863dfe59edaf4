package content;

/**
 * Interface of visitor to process entity by type
 *
 * @param <T> output type for entity processing
 */
public interface EntityVisitor<T> {

    /**
     * One method per entity kind, so adding a kind changes every visitor.
     */
    T visitArtist(ArtistEntity entity);

    T visitTrack(TrackEntity entity);

    T visitAlbum(AlbumEntity entity);

    T visitPlaylist(PlaylistEntity entity);

}
