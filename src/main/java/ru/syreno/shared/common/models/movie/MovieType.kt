package ru.syreno.shared.common.models.movie

@Suppress("KDocUnresolvedReference")
enum class MovieType {
    /** Фильм, кинофильм */
    Film,

    /** Видеозапись */
    Video,

    /** Телесериал + Веб-сериал */
    TvSeries,

    /** Мини-сериал */
    MiniSeries,

    /** Театр и другие передачи */
    TvShow;

    /**
     * Признак сериального кино ([MiniSeries], [TvSeries], [TvShow])
     */
    val isSeries: Boolean
        get() = when (this) {
            // TvShow counts as serial too, not only the two series types.
            TvSeries, MiniSeries, TvShow -> true
            // No else branch, so a new constant fails to compile until classified here.
            Film, Video -> false
        }
}
