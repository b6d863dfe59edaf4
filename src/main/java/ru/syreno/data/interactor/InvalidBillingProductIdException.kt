package ru.syreno.data.interactor

/**
 * A purchase order names a store product id that the store does not know.
 */
class InvalidBillingProductIdException(message: String? = null) : Exception(message)
