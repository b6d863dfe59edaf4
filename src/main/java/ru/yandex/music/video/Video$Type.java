package ru.yandex.music.video;

/**
 * Kinds of video this code tells apart, one per hosting service.
 */
public enum Video$Type {
    YANDEX,
    /**
     * Видео Ютуба
     */
    YOUTUBE
}
