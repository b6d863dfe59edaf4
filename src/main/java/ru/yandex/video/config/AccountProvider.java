package ru.yandex.video.config;

/**
 * The signed-in account that the player's requests go out for.
 */
public interface AccountProvider {

    String getAuthToken();

    String getYandexUid();
}
