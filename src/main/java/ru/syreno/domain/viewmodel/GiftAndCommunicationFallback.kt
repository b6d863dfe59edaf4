package ru.syreno.domain.viewmodel

/**
 * A failed communications request shows no communication: the splash goes on with an empty list.
 */
object GiftAndCommunicationFallback : (Throwable) -> List<Nothing> {
    override fun invoke(error: Throwable): List<Nothing> = emptyList()
}
