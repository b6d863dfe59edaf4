/*
 * Marks a catalog entity as a playlist and declares no members of its own.
 */
package content;

public interface PlaylistEntity extends CatalogEntity {
}
