package ru.yandex.video.player;

/**
 * Counts of a decoder's life: initialisations, releases, shown and dropped frames.
 */
public interface DecoderCounter {

    int getDroppedFrames();

    int getInitCount();

    int getReleaseCount();

    int getShownFrames();
}
