/*
 * Declares a single getter that exposes a cover image URL as a string.
 */
package app.original.selection;

public interface CoverHolder {

    String getCoverUrl();

}
