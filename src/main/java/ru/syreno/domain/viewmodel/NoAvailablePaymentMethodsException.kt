package ru.syreno.domain.viewmodel

/**
 * No payment method can be offered for the purchase.
 */
class NoAvailablePaymentMethodsException : Exception()
