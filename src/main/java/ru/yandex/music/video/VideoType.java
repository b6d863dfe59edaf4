/*
 * Two constants naming the video types that callers can tell apart.
 */
package ru.yandex.music.video;

public enum VideoType {
    YANDEX,
    /**
     * Видео Ютуба
     */
    YOUTUBE
}
