package ru.syreno.data.exception

/**
 * The backend answered 404 for the requested object; unwrapOrDefault turns it into its default.
 */
class ObjectNotFoundException : Exception()
