package content;

import com.yandex.music.sdk.api.content.CatalogEntityType;

/**
 * Abstract catalog entity.
 * @see ArtistEntity
 * @see TrackEntity
 * @see AlbumEntity
 * @see PlaylistEntity
 */
public interface CatalogEntity {

    /**
     * Accept visitor to get a result from its visit method by entity
     *
     * @param visitor entity visitor, that can process entity by type
     * @return result of visit method from visitor
     */
    <T> T accept(EntityVisitor<? extends T> visitor);

    /**
     * @return type of entity
     */
    CatalogEntityType type();

}
