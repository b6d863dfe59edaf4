/*
 * Fills in the base no-content screen for the MY_FILMS page type with a favorites icon, a
 * no-favorites title and a button layout of its own, and switches the navigation drawer off.
 */
package app.nocontent

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import ru.syreno.domain.presentation.PageType
import ru.syreno.tv.hd.presentation.base.BaseHdNoContentFragment
import ru.syreno.zeasn.tv.R

class MyFilmsNoContentFragment : BaseHdNoContentFragment(){
    @DrawableRes
    override val iconRes: Int = R.drawable.hd_ic_favorites
    @StringRes
    override val titleRes: Int = R.string.deprecated_hd_no_favorites_title
    @LayoutRes
    override val buttonLayoutRes: Int = R.layout.hd_layout_go_to_my_films_button
    /**
     * A getter with no backing field, so every read returns false.
     */
    override val isNavigationDrawerEnabled: Boolean
        get() = false
    override val pageType: PageType = PageType.MY_FILMS
}
