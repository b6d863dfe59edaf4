/*
 * Adapts ErrorReporter to an exception callback, reporting each exception with null as the second
 * argument.
 */
package ru.syreno.tv.di.module

import app.reporting.ErrorReporter

class FirebaseErrorHandler(
    private val errorReporter: ErrorReporter
) : (Exception) -> Unit {

    override fun invoke(exception: Exception) {
        errorReporter.reportError(exception, null)
    }
}
