package ru.syreno.domain.gift

/**
 * Действие, которое содержит заголовок и текст предложения.
 */
interface TitledGiftAction : ValidGiftAction {
    /**
     * Any of these texts may be absent.
     */
    val title: String?
    val offerText: String?
    val offerSubtext: String?
}
