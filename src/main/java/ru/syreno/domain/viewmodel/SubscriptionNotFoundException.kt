/*
 * Exception for a missing subscription, optionally wrapping the cause behind it.
 */
package ru.syreno.domain.viewmodel

class SubscriptionNotFoundException(cause: Throwable? = null) : Exception(cause)
