/*
 * Enum of five film path kinds, with no fields or behavior.
 */
package ru.syreno.domain.model

enum class FilmPathType {
    PERSON,
    DIRECTOR,
    CONTENT,
    TARGET,
    QUERY,
}
