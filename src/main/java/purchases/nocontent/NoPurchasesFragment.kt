/*
 * Sets up the base empty-state screen for the store page with a fixed icon, button layout and
 * drawer setting; only the title is chosen at runtime.
 */
package purchases.nocontent

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import ru.syreno.domain.presentation.PageType
import ru.syreno.tv.hd.presentation.base.BaseHdNoContentFragment
import ru.syreno.zeasn.tv.R

class NoPurchasesFragment : BaseHdNoContentFragment() {

    override val pageType: PageType = PageType.STORE

    override val titleRes: Int
        @StringRes
        get() = if (navigationDrawerManager.subprofile == null)
            R.string.hd_no_purchases_title
        else
            R.string.hd_child_mode_no_purchases_title

    @DrawableRes
    override val iconRes: Int = R.drawable.hd_ic_purchases

    @LayoutRes
    override val buttonLayoutRes: Int = R.layout.hd_layout_go_to_store_button

    override val isNavigationDrawerEnabled: Boolean = true
}
