/*
 * Concrete gift screen: it takes its `GiftViewModel` by injection and uses a primary-colored
 * rounded drawable as the background for subscription buttons.
 */
package ru.syreno.tv.presentation.gift

import android.graphics.drawable.Drawable
import app.android.res.getDimensionPixelSize
import javax.inject.Inject
import ru.Marker
import ru.syreno.domain.viewmodel.GiftViewModel
import ru.syreno.tv.utils.createPrimaryRoundedDrawable
import ru.syreno.zeasn.tv.R

class GiftFragment : BaseGiftFragment(), Marker {
    @Inject
    override lateinit var viewModel: GiftViewModel

    /**
     * Built from `buttonGroup`'s context, so it must first be read after `onViewCreated` has set
     * `buttonGroup`. It is created once and then reused for every subscription button.
     */
    private val plusBackground by lazy {
        buttonGroup.context.run {
            createPrimaryRoundedDrawable(
                getDimensionPixelSize(R.dimen.button_corner_radius),
            )
        }
    }

    override val buttonBackground: Drawable
        get() = plusBackground
}
