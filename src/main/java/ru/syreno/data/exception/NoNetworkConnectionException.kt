/*
 * Has no message or cause, so callers can tell it apart only by its type.
 */
package ru.syreno.data.exception

class NoNetworkConnectionException : Exception()
