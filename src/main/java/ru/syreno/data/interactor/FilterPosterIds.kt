package ru.syreno.data.interactor

/**
 * Keeps the poster ids other than the override id (the second of [override]), so the override
 * poster is not listed twice.
 */
class FilterPosterIds(private val override: Pair<*, *>?) : (String) -> Boolean {
    override fun invoke(posterId: String): Boolean = posterId != override?.second
}
