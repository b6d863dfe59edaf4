/*
 * Carries an optional purchase state, null by default, and has no message or cause.
 */
package ru.syreno.data.exception

import app.payment.PurchaseState

class InvalidPurchaseStatusException(val status: PurchaseState? = null) : Exception()
