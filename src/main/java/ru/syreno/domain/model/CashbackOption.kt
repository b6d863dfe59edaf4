/*
 * Enumerates two cashback options, SAVE_UP and SPEND, carrying no extra data.
 */
package ru.syreno.domain.model

enum class CashbackOption {
    SAVE_UP,
    SPEND
}
