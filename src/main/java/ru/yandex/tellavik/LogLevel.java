package ru.yandex.tellavik;

/**
 * Verbosity of the library's log; the native side receives the ordinal.
 */
public enum LogLevel {
    LOG_ERROR,
    LOG_WARN,
    LOG_DEBUG
}
