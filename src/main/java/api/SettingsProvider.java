/*
 * Declares one getter that yields a MusicPlaylistApi instance.
 */
package api;

public interface SettingsProvider {
    MusicPlaylistApi getSettings();
}
