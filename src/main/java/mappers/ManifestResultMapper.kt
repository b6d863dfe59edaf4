package mappers

import io.reactivex.functions.Function

/**
 * Turns a loaded manifest into a bare signal that it arrived; the manifest itself stays cached in
 * the repository.
 */
object ManifestResultMapper : Function<Any, Unit> {
    override fun apply(manifest: Any) = Unit
}
