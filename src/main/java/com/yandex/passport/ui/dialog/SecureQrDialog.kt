/*
 * Bottom sheet for confirming a secure QR sign-in. It shows the account's avatar, its name with
 * the first letter in red, and an optional device name. Accept goes through a press-and-hold
 * controller, and cancel goes through a click listener. onCreateView obtains the event reporter
 * and reports the sheet as shown. onViewCreated reads the account from the arguments and then runs
 * the bind steps. onDestroyView cancels a pending long tap and the avatar load. Cancelling the
 * sheet cancels the activity-scoped AuthViewModel and reports the cancellation. Instances come
 * from newInstance, which packs the account and device name into the arguments.
 */
package com.yandex.passport.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.yandex.passport.R
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.analytics.EventReporter
import com.yandex.passport.async.AvatarSubscription
import com.yandex.passport.internal.di.DaggerWrapper
import com.yandex.passport.accounts.list.AccountAvatarView
import com.yandex.passport.internal.ui.fragment.BottomSheetFragment
import de.hdodenhof.circleimageview.CircleImageView

internal class SecureQrDialog : BottomSheetFragment() {

    /**
     * This is kept so that onDestroyView can cancel an avatar load still in flight. It is cleared
     * afterwards so the old subscription is not held.
     */
    private var avatarSubscription: AvatarSubscription? = null

    private lateinit var eventReporter: EventReporter

    private lateinit var masterAccount: MasterAccount
    /**
     * It is assigned in bindButtons. onDestroyView reads it, so it assumes that onViewCreated ran.
     */
    private lateinit var acceptButtonLongTapController: AcceptButtonLongTapController

    private fun bindAvatar(view: View) {
        val divImageLoadingView = view.findViewById<CircleImageView>(R.id.image_avatar)
        val backgroundView = view.findViewById<View>(R.id.image_avatar_background)
        val imageLoadingClient =
            DaggerWrapper.getPassportProcessGlobalComponent().imageLoadingClient
        val accountAvatarView = AccountAvatarView(
            divImageLoadingView,
            backgroundView,
            imageLoadingClient
        )
        // The returned subscription is stored so the load can be cancelled when the view is
        // destroyed.
        avatarSubscription = accountAvatarView.loadAvatar(
            masterAccount
        )
        accountAvatarView.setPlusBackground(masterAccount.hasPlus())
    }

    private fun bindButtons(view: View) {
        val buttonAccept = view.findViewById<Button>(R.id.button_accept)
        val cancelView = view.findViewById<Button>(R.id.button_cancel)

        // The controller attaches its own touch listener to the accept button in its constructor,
        // so that button gets no click listener here.
        acceptButtonLongTapController = AcceptButtonLongTapController(
            buttonAccept,
            ResetAndRetryRunnable(this)
        )
        cancelView.setOnClickListener(RetryClickListener(this))
    }

    private fun bindDeviceName(view: View) {
        val deviceName = requireArguments().getString(KEY_DEVICE_NAME)
        val deviceNameText = view.findViewById<TextView>(R.id.qr_result_device_text)
        val title = view.findViewById<TextView>(R.id.qr_result_title)
        // A null or empty name hides the device line and uses the generic title. For example,
        // "Pixel" is shown with the device-specific title.
        if (deviceName.isNullOrEmpty()) {
            deviceNameText.visibility = View.GONE
            title.setText(R.string.passport_passport_secure_enter_by_qr)
        } else {
            deviceNameText.text = deviceName
            deviceNameText.visibility = View.VISIBLE
            title.setText(R.string.passport_secure_enter_by_qr_on_device)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // The view model is taken from the activity, so the cancel reaches the instance the host
        // uses.
        ViewModelProvider(requireActivity())[AuthViewModel::class.java].cancel()
        super.onCancel(dialog)
        eventReporter.reportQrSecureAuthCancelled()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lateinit field is assigned here. Both onCancel and getEventReporter throw if they
        // run before onCreateView.
        eventReporter = DaggerWrapper.getPassportProcessGlobalComponent().eventReporter
        eventReporter.reportQrSecureAuthShown()
        return inflater.inflate(R.layout.passport_dialog_secure_accept_auth, container, false)
    }

    override fun onDestroyView() {
        // This stops a posted long-tap callback from running after the view is gone.
        acceptButtonLongTapController.cancelLongTap()
        avatarSubscription?.cancel()
        avatarSubscription = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // This throws when the argument is missing, so the fragment must be created through
        // newInstance.
        masterAccount =
            requireArguments().getParcelable(KEY_MASTER_ACCOUNT)!!

        // masterAccount is assigned above because bindAvatar and bindAccountName read it.
        bindAvatar(view)
        bindAccountName(view)
        bindDeviceName(view)
        bindButtons(view)
    }

    private fun bindAccountName(view: View) {
        // The first letter of the account name is shown in red
        val accountName = SpannableString(masterAccount.primaryDisplayName)
        // The span covers indices 0 to 1, so primaryDisplayName needs at least one character.
        accountName.setSpan(ForegroundColorSpan(Color.RED), 0, 1, 0)

        val accountText = view.findViewById<TextView>(R.id.qr_result_account_name)
        accountText.text = accountName
    }

    companion object {

        private const val KEY_MASTER_ACCOUNT = "master_account"
        private const val KEY_DEVICE_NAME = "device_name"

        val TAG = SecureQrDialog::class.java.canonicalName!!

        /**
         * This gives static access to the private reporter, which is set only once onCreateView
         * has run.
         */
        @JvmStatic
        fun getEventReporter(dialog: SecureQrDialog) = dialog.eventReporter

        fun newInstance(
            masterAccount: MasterAccount,
            deviceName: String
        ): SecureQrDialog = SecureQrDialog().apply {
            val args = Bundle().apply {
                putParcelable(KEY_MASTER_ACCOUNT, masterAccount)
                putString(KEY_DEVICE_NAME, deviceName)
            }
            arguments = args
        }
    }
}
