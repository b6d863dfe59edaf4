package ru.yandex.video.player.impl.tracking.event;

/** The kind of a tracked event: a plain event, an error, or a fatal error. */
public enum EventType {
    EVENT,
    ERROR,
    FATAL_ERROR
}
