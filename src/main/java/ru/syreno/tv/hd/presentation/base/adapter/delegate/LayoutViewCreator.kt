/*
 * Fixes one layout resource into an inflater function, giving a view factory that needs only the
 * parent.
 */
package ru.syreno.tv.hd.presentation.base.adapter.delegate

import android.view.View
import android.view.ViewGroup

class LayoutViewCreator(
    private val layoutInflater: (ViewGroup, Int) -> View,
    private val layout: Int
) : (ViewGroup) -> View {
    override fun invoke(parent: ViewGroup): View = layoutInflater(parent, layout)
}
