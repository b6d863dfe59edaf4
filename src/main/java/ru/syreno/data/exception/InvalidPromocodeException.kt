/*
 * Carries a PromocodeStatus for handlers to read; the exception has no message or cause.
 */
package ru.syreno.data.exception

import ru.syreno.data.model.payment.PromocodeStatus

class InvalidPromocodeException(val promocodeStatus: PromocodeStatus) : Exception()
