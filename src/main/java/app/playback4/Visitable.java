/*
 * Type that dispatches itself to a ConnectPlaybackVisitor and returns its result.
 */
package app.playback4;

public interface Visitable {
    <T> T accept(ConnectPlaybackVisitor<T> visitor);
}
