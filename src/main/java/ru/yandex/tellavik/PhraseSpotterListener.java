package ru.yandex.tellavik;

import androidx.annotation.NonNull;

/**
 * Phrase spotter listener.
 */
public interface PhraseSpotterListener {
    /**
     * Called when the phrase spotter has started.
     */
    void onStarted(
            @NonNull PhraseSpotter phraseSpotter);

    /**
     * Called when an error has occurred.
     */
    void onError(
            @NonNull PhraseSpotter phraseSpotter,
            @NonNull Error error);

    /**
     * Called when a phrase has been spotted.
     */
    void onPhraseSpotted(
            @NonNull PhraseSpotter phraseSpotter,
            @NonNull String spottedPhrase, int begin);
}
