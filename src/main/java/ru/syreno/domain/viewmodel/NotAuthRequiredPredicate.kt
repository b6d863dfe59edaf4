/*
 * Works as a plain (Throwable) -> Boolean; the is-check also rejects subclasses of
 * AuthRequiredException.
 */
package ru.syreno.domain.viewmodel

import ru.syreno.data.exception.AuthRequiredException

/** Passes every error except [AuthRequiredException]. */
class NotAuthRequiredPredicate : (Throwable) -> Boolean {
    override fun invoke(it: Throwable): Boolean {
        return it !is AuthRequiredException
    }
}
