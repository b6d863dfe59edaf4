/*
 * Maps any error to an empty ValueHolder, discarding the error itself.
 */
package ru.syreno.domain.viewmodel

import app.error.ValueHolder

object NullErrorValueHolderMapper : (Throwable) -> ValueHolder<Any?> {
    override fun invoke(error: Throwable) = ValueHolder<Any?>()
}
