/*
 * Builds an info screen from fields the caller sets before the view exists: onCreateView picks the
 * layout, then onViewCreated fills an icon, a title, a subtitle and a button group found in it.
 * Each view is looked up by id and cast with as?, so a custom layout may leave out any of them.
 */
package info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import app.animation.ButtonProvider
import ru.syreno.tv.presentation.base.view.BaseButtonsGroup
import ru.syreno.tv.utils.resetImage
import ru.syreno.tv.utils.setTextOrHide
import ru.syreno.tv.utils.setVisible
import ru.syreno.zeasn.tv.R
import ui.overlay.BaseFragment

open class ButtonsInfoFragment : BaseFragment() {

    /**
     * Zero selects R.layout.fragment_info instead.
     */
    @LayoutRes
    @JvmField var layoutResId: Int = 0

    @DrawableRes
    @JvmField var iconResId: Int = 0
    @JvmField var titleText: CharSequence? = null
    @JvmField var subtitleText: CharSequence? = null
    /**
     * Passed together with buttonsEnabled to setButtons and may be null.
     */
    var buttons: List<ButtonProvider>? = null
    @JvmField var buttonsEnabled: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(
            layoutResId.takeIf { it != 0 } ?: R.layout.fragment_info,
            container, false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view.findViewById<View>(R.id.iconImageView) as? ImageView)?.apply {
            // The image is set and visibility is true only when iconResId is nonzero; otherwise
            // resetImage runs and setVisible gets false.
            setVisible(iconResId.takeIf { it != 0 }?.also { setImageResource(it) } != null ||
                run { resetImage(); false })
        }
        (view.findViewById<View>(R.id.titleTextView) as? TextView)?.apply {
            setTextOrHide(titleText)
        }
        (view.findViewById<View>(R.id.subtitleTextView) as? TextView)?.apply {
            setTextOrHide(subtitleText)
        }
        (view.findViewById<View>(R.id.actionsGroup) as? BaseButtonsGroup)?.apply {
            setButtons(buttons, buttonsEnabled)
        }
    }
}
