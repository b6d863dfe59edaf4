/*
 * Gives deferred access to the fragment's header layout view, read when the function is called.
 */
package ru.syreno.tv.hd.presentation.content

import android.view.View

internal class HeaderLayoutProvider(private val fragment: BaseHdContentCardFragment) :
    Function0<View> {
    override fun invoke(): View = fragment.headerLayout
}
