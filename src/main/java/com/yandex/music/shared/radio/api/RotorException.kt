package com.yandex.music.shared.radio.api

/**
 * A failed rotor request: the network, the server's answer or its parsing.
 */
public open class RotorException(override val cause: Throwable) : Exception(cause)
