package ru.syreno.tv.presentation.sport

/**
 * A stub screen action that does nothing
 */
object RenderStubNoopFunction : () -> Unit {
    /**
     * Fits any () -> Unit slot where an action must have no effect.
     */
    override fun invoke() {}
}
