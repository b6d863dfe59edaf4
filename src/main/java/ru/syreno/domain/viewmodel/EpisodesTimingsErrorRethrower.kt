/*
 * Rethrows every error it receives unchanged, whether called as a Kotlin function or as an RxJava
 * mapping function.
 */
package ru.syreno.domain.viewmodel

class EpisodesTimingsErrorRethrower(private val model: BaseHdEpisodesViewModel) : (Throwable) -> Unit, io.reactivex.functions.Function<Throwable, Nothing> {
    override fun invoke(p1: Throwable) {
        throw p1
    }

    override fun apply(t: Throwable): Nothing = throw t
}
