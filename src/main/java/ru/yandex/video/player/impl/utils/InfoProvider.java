package ru.yandex.video.player.impl.utils;

/**
 * The app and device as the player's tracking reports them: the user agent its requests send.
 */
public interface InfoProvider {
    String getUserAgent();
}
