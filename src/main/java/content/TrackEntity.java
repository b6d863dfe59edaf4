/*
 * Marks catalog entities that are tracks; declares no members of its own.
 */
package content;

public interface TrackEntity extends CatalogEntity {
}
