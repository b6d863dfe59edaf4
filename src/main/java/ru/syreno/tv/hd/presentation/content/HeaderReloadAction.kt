/*
 * Reloads content through the view model using the fragment's context; requireContext throws if
 * the fragment is not attached.
 */
package ru.syreno.tv.hd.presentation.content

import android.content.Context

internal class HeaderReloadAction(
    private val fragment: BaseHdContentCardFragment
) : Function0<Unit> {
    override fun invoke() {
        val context: Context = fragment.requireContext()
        fragment.viewModel.loadContent(context, true)
    }
}
