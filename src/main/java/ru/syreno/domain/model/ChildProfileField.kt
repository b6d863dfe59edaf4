package ru.syreno.domain.model

/**
 * The field of a child profile that the edit screen opens.
 */
enum class ChildProfileField {
    NAME,
    AGE_RESTRICTION,
    GENDER,
    BIRTHDAY
}
