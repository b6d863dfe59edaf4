package ru.syreno.data.exception

/**
 * The store's in-app payment ended without a successful purchase.
 */
class GoogleInAppPayResultException : Exception()
