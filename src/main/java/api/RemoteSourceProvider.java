/*
 * Declares one getter that yields a MusicRecognitionApi instance.
 */
package api;

public interface RemoteSourceProvider {

    MusicRecognitionApi getRemoteSource();
}
