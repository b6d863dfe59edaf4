/*
 * Declares no members, so it holds no state or binding methods of its own.
 */
package app.di.factories;

public final class PlaybackModule {
}
