package ru.syreno.domain.viewmodel

/**
 * The store cannot take the payment here: in-app billing is unavailable on this device.
 */
class PaymentNotAvailableException : Exception()
