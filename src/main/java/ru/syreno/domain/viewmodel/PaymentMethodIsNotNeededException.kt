/*
 * Declares an exception type with no message, no cause and no extra fields.
 */
package ru.syreno.domain.viewmodel

class PaymentMethodIsNotNeededException : Exception()
