package ru.syreno.domain.viewmodel

/**
 * Passes null for both schedulers and the navigator.
 */
class SimpleSelectionViewModel protected constructor() : BaseViewModel(null, null, null)
