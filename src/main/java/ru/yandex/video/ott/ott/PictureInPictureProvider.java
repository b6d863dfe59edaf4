package ru.yandex.video.ott.ott;

/**
 * Tells the player's tracking whether playback runs picture-in-picture.
 */
public interface PictureInPictureProvider {
}
