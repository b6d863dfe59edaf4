package ru.syreno.data.interactor

/**
 * Keeps the auth token private; nothing here exposes it or sets a message.
 */
class DevicesLimitExceededException(private val authToken: String) : Exception()
