/*
 * Bound zero-argument reference to onRefreshClicked; invoke casts the receiver to
 * HdHomePageSelectionWindowViewModel, so any other receiver throws ClassCastException.
 */
package ru.syreno.tv.hd.presentation.selectionwindow

import kotlin.jvm.internal.FunctionReferenceImpl
import ru.syreno.domain.viewmodel.HdHomePageSelectionWindowViewModel

class HomePageRefreshFunction(
    receiver: Any
) : FunctionReferenceImpl(
    0, receiver, HdHomePageSelectionWindowViewModel::class.java,
    "onRefreshClicked", "onRefreshClicked()V", 0
), Function0<Any?> {
    override fun invoke() = (receiver as HdHomePageSelectionWindowViewModel).onRefreshClicked()
}
