/*
 * Keyboard layouts: two languages, each with a letters-only variant, plus symbols and two digit
 * sets.
 */
package ru.syreno.tv.utils

enum class KeyboardType {
    RUSSIAN,
    RUSSIAN_LETTERS_ONLY,
    ENGLISH,
    ENGLISH_LETTERS_ONLY,
    SYMBOLS,
    DIGITS,
    DIGITS_EXT
}
