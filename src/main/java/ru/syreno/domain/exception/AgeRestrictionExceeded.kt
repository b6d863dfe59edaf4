package ru.syreno.domain.exception

/**
 * The content is rated above the age that the active profile may watch.
 */
class AgeRestrictionExceeded : Exception()
