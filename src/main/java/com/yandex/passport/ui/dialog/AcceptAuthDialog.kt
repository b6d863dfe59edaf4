/*
 * Bottom sheet that asks the user to confirm signing in to the account named in its arguments. The
 * name is set in newInstance under KEY_DISPLAY_NAME and read back when the view is created. It is
 * then formatted into the message text. Cancelling the sheet calls cancel on the activity-scoped
 * AuthViewModel.
 */
package com.yandex.passport.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.yandex.passport.R
import com.yandex.passport.internal.ui.fragment.BottomSheetFragment

internal class AcceptAuthDialog : BottomSheetFragment() {

    override fun onCancel(dialog: DialogInterface) {
        // The view model is scoped to the activity, so the cancel reaches the same instance the
        // host activity uses.
        ViewModelProviders.of(requireActivity())[AuthViewModel::class.java].cancel()
        super.onCancel(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        bundle: Bundle?
    ): View? =
        inflater.inflate(R.layout.passport_dialog_accept_auth, container, false)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // This throws when the fragment was built without arguments, so create it through
        // newInstance.
        val displayName = arguments!!.getString(KEY_DISPLAY_NAME)

        val accept: Button = view.findViewById(R.id.button_accept)
        val cancel: Button = view.findViewById(R.id.button_cancel)
        val textMessage: TextView = view.findViewById(R.id.qr_primary_text)

        // Both listeners receive this fragment, so they act on this dialog instance.
        accept.setOnClickListener(ResetDialogClickListener(this@AcceptAuthDialog))
        cancel.setOnClickListener(CancelDialogClickListener(this@AcceptAuthDialog))
        textMessage.text = getString(R.string.passport_enter_into_account, displayName)
    }

    companion object {

        private const val KEY_DISPLAY_NAME = "display_name"

        /**
         * canonicalName is nullable for anonymous or local classes, so the `!!` asserts that this
         * class has one.
         */
        val TAG = AcceptAuthDialog::class.java.canonicalName!!

        fun newInstance(
            displayName: String
        ): AcceptAuthDialog = AcceptAuthDialog().apply {
            val args = Bundle()
            args.putString(KEY_DISPLAY_NAME, displayName)
            arguments = args
        }
    }
}
