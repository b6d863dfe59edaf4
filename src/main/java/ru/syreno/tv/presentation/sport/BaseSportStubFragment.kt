package ru.syreno.tv.presentation.sport

import ru.syreno.tv.presentation.other.ErrorFragment

/**
 * A sport page's stub (an error screen in its place) that keeps the action its owner retries with.
 */
abstract class BaseSportStubFragment : ErrorFragment() {

    var onRetry: (() -> Unit)? = null
}
