/*
 * An abstract subclass of BasePlayerViewModel that takes no constructor arguments and overrides
 * resetResumed.
 */
package ru.syreno.lib.player.presentation.viewmodel

abstract class TelevisionPlayerViewModel protected constructor() : BasePlayerViewModel(
    null!!,
    null!!,
    null!!,
    null!!,
) {
    override fun resetResumed() {
        super.resetResumed()
        throw NullPointerException()
    }
}
