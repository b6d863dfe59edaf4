package ru.syreno.domain.viewmodel

/**
 * Accepts TellaVik result triples and discards them.
 */
object RecognitionTripleHandler : (Triple<ByteArray, String, Boolean>) -> Unit {
    override fun invoke(tellaVikResults: Triple<ByteArray, String, Boolean>) = Unit
}
