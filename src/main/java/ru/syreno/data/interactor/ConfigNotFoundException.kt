package ru.syreno.data.interactor

/**
 * The requested config is missing from the response or cannot be parsed.
 */
class ConfigNotFoundException : Exception()
