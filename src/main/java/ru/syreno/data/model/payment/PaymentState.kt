/*
 * Enumerates three payment states, with no serialization or extra data.
 */
package ru.syreno.data.model.payment

enum class PaymentState {
    INIT, EXEC, NEW_CARD
}
