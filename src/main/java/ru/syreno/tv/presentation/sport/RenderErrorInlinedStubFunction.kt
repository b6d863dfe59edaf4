package ru.syreno.tv.presentation.sport

import ru.syreno.tv.presentation.other.ErrorFragment
import ru.syreno.tv.utils.createFragment
import app.sport2.EmptySportStubFragment

/**
 * Converter [Throwable] to an [ErrorFragment] object with [onClicked] as its retry action
 *
 * @property onClicked the action set on the stub fragment
 */
class RenderErrorInlinedStubFunction(
    private val onClicked: () -> Unit,
) : (Throwable) -> ErrorFragment {
    /**
     * The error is ignored, so every failure yields the same empty stub.
     */
    override fun invoke(error: Throwable): ErrorFragment {
        // The created fragment must be both an EmptySportStubFragment and an ErrorFragment, or a
        // cast throws ClassCastException.
        val fragment = createFragment(EmptySportStubFragment::class.java)
        (fragment as EmptySportStubFragment).onRetryListener = onClicked
        return fragment as ErrorFragment
    }
}
