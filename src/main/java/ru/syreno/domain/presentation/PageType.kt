/*
 * Enumerates the kinds of page, and the companion gives HOME and DEFAULT as aliases that both
 * resolve to MY_FILMS.
 */
package ru.syreno.domain.presentation

public enum class PageType {

    MY_FILMS,
    STORE,
    SEARCH,
    FAVORITES,
    PERSONAL_CONTENT,
    PURCHASES,
    SPORT,
    MUSIC,
    PROFILE,
    TV;

    public companion object {

        /**
         * @see MY_FILMS
         */
        @JvmField public val HOME: PageType = MY_FILMS

        /**
         * @see HOME
         */
        @JvmField public val DEFAULT: PageType = HOME
    }
}
