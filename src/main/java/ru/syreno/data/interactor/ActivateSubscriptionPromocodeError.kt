/*
 * Uses the result's reasonDetails as its message and keeps the result's reason for callers.
 */
package ru.syreno.data.interactor

import app.payment.ActivatePromocodeResult

class ActivateSubscriptionPromocodeError(result: ActivatePromocodeResult) : Exception(result.reasonDetails) {
    val reason = result.reason
}
