package ru.syreno.domain.exception

/**
 * A selection came back without any item to show.
 */
class SelectionEmptyException : Exception()
