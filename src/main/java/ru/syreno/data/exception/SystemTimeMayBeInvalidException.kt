/*
 * Wraps a required cause throwable; there is no constructor without one.
 */
package ru.syreno.data.exception

class SystemTimeMayBeInvalidException : Exception {

    constructor(cause: Throwable) : super(cause)
}
