/*
 * Holds a page's type name and a fragment created by the provider on first access, then reused.
 */
package ru.syreno.tv.hd.presentation.home

import androidx.fragment.app.Fragment
import ru.syreno.domain.presentation.PageType

class HomePageInfo(type: PageType, fragmentProvider: () -> Fragment) {
    val fragment: Fragment by lazy { fragmentProvider() }
    val typeName = type.name
}
