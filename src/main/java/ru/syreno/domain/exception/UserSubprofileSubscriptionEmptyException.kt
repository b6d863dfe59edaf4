package ru.syreno.domain.exception

/**
 * The active subprofile has no subscription that lets it watch.
 */
class UserSubprofileSubscriptionEmptyException : Exception()
