package techinfo

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import info.ButtonsInfoFragment
import ru.syreno.tv.utils.BackHandler

/**
 * A full-screen info screen with its own background. A dismissible one is closed by Back.
 */
open class TechInfoFragment : ButtonsInfoFragment(), BackHandler {

    /**
     * A value of 0 leaves the layout's background.
     */
    @DrawableRes
    @JvmField var backgroundResId: Int = 0

    @JvmField var isDismissible: Boolean = false

    var title: CharSequence?
        get() = titleText
        set(value) {
            titleText = value
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (backgroundResId != 0) {
            view.setBackgroundResource(backgroundResId)
        }
    }

    override fun handleBack(): Boolean {
        if (isDismissible) {
            parentFragmentManager.beginTransaction()
                .remove(this)
                .commitAllowingStateLoss()
        }
        return isDismissible
    }
}
