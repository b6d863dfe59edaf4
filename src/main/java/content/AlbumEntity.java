/*
 * Marks catalog entities that are albums; adds no members of its own.
 */
package content;

public interface AlbumEntity extends CatalogEntity {
}
