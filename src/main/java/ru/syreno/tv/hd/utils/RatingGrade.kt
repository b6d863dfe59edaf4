/*
 * Maps a rating to three grades: below 5 is negative, 5 to under 7 is neutral, and 7 or more is
 * positive.
 */
package ru.syreno.tv.hd.utils

internal enum class RatingGrade {
    POSITIVE,
    NEUTRAL,
    NEGATIVE;

    companion object {
        private const val POSITIVE_RATING_START = 7
        private const val NEUTRAL_RATING_START = 5

        fun fromRating(rating: Float) = when {
            rating < NEUTRAL_RATING_START -> NEGATIVE
            rating < POSITIVE_RATING_START -> NEUTRAL
            else -> POSITIVE
        }
    }
}
