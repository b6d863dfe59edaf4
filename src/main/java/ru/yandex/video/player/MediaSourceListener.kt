package ru.yandex.video.player

/**
 * Hears the events of the media sources that a factory makes.
 */
interface MediaSourceListener
