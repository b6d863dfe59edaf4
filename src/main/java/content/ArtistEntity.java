/*
 * Marks a catalog entity as an artist and declares no members of its own.
 */
package content;

public interface ArtistEntity extends CatalogEntity {
}
