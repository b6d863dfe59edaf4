package ru.syreno.tv.utils

/**
 * Shows the error screen with a retry button for an error, and removes the error screens for null.
 * Without requestFocus the error screen's buttons take no focus.
 */
fun FragmentHost.renderErrorState(error: Throwable?, onRetry: () -> Unit, requestFocus: Boolean = true) {
    if (error != null) {
        showErrorFragmentWithDefaults(error, onButtonClick = onRetry, buttonsEnabled = requestFocus)
    } else {
        removeErrorFragments()
    }
}
