package ru.syreno.domain.utils

/** The array, or an empty one for null. */
internal fun IntArray?.orEmpty(): IntArray = this ?: IntArray(0)
