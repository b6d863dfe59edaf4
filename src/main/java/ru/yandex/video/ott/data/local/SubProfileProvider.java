package ru.yandex.video.ott.data.local;

/**
 * The viewer's sub-profile that the player's tracking is attributed to.
 */
public interface SubProfileProvider {
}
