package ru.syreno.domain.viewmodel

class EpisodesTimingsErrorRethrower(private val model: BaseHdEpisodesViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        // Passes every error on unchanged.
        throw p1
    }
}
