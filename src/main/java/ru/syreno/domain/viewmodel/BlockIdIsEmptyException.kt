/*
 * An exception with no message, cause or fields of its own.
 */
package ru.syreno.domain.viewmodel

class BlockIdIsEmptyException : Exception()
