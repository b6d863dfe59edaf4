package ru.syreno.domain.viewmodel

/**
 * A failed gift action request gives no gift and no communication, with the error in the middle.
 */
object StartupInfoMapper : (Throwable) -> Triple<Nothing?, Throwable?, Nothing?> {
    override fun invoke(error: Throwable): Triple<Nothing?, Throwable?, Nothing?> = Triple(null, error, null)
}
