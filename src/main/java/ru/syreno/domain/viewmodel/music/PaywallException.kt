/*
 * Exception type with no message, cause or fields of its own; callers can tell it apart only by
 * its class.
 */
package ru.syreno.domain.viewmodel.music

class PaywallException : Exception()
