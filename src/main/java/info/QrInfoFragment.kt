/*
 * Base screen that shows a QR bitmap, a support chat URL and a user id, then binds the profile
 * dock to the view model supplied by a subclass. All of these inputs are fields set before the
 * view is built. A null bitmap or URL passes false to a visibility helper instead of setting
 * content.
 */
package info

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.tv.ui.TvScreenUtilsKt.bindProfileToFragment
import ru.syreno.domain.viewmodel.UserProfileAndBalanceViewModel
import ru.syreno.tv.presentation.other.ErrorFragment
import ru.syreno.tv.utils.setTextOrHide
import ru.syreno.tv.utils.setVisible
import ru.syreno.tv.utils.setVisibleOrInvisible
import ru.syreno.zeasn.tv.R

abstract class QrInfoFragment : ErrorFragment() {

    @JvmField var qrCodeBitmap: Bitmap? = null
    @JvmField var chatUrlText: CharSequence? = null
    @JvmField var userIdText: CharSequence? = null

    /**
     * Called once per onViewCreated, after the QR and support fields have been applied.
     */
    abstract fun getUserProfileViewModel(): UserProfileAndBalanceViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.qrCode).let { qrCodeView ->
            qrCodeBitmap?.let {
                qrCodeView.setImageBitmap(it)
            } ?: run {
                qrCodeView.setVisibleOrInvisible(false)
            }
        }
        // When there is no URL, the supportUrlDescription view is passed false, not supportChatUrl
        // itself.
        chatUrlText?.let {
            view.findViewById<TextView>(R.id.supportChatUrl).setText(it)
        } ?: run {
            view.findViewById<View>(R.id.supportUrlDescription).setVisible(false)
        }
        view.findViewById<TextView>(R.id.supportUserId).setTextOrHide(userIdText)

        bindProfileToFragment(
            this, view.findViewById<ViewGroup>(R.id.profileInfoDock), getUserProfileViewModel()
        )
    }
}
