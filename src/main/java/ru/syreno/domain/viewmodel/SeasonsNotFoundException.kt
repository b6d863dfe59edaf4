package ru.syreno.domain.viewmodel

/**
 * A series whose seasons all have no episodes.
 */
class SeasonsNotFoundException : Exception()
