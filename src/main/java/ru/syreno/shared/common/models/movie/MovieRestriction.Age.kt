package ru.syreno.shared.common.models.movie

/**
 * Age restriction
 *
 */
enum class Age {
    /** 0+ */
    Age0,

    /** 6+ */
    Age6,

    /** 12+ */
    Age12,

    /** 16+ */
    Age16,

    /** 18+ */
    Age18,
}
