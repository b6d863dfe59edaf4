/*
 * Shows a progress screen that asks the user to approve continuing authorization in a browser,
 * then hands the browser round trip to NativeToBrowserViewModel. Once the view exists, the
 * fragment either opens the browser at once, when approval came in through the KEY_USER_APPROVAL
 * argument, or shows an approval dialog whose buttons come back through onClick. The view model's
 * loading, events and uriLiveData streams are observed with the view lifecycle. The browser's
 * result for request code 1001 arrives in onActivityResult, which maps it to success, cancel or
 * failure on the view model. Build it with newInstance, because onCreate and createViewModel read
 * its arguments with non-null assertions.
 */
package com.yandex.passport.ui.domik.browser

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.yandex.passport.R
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.hosts.ViewUtils
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.analytics.DomikStatefulReporter

class NativeToBrowserAuthFragment : BaseDomikFragment<NativeToBrowserViewModel, AuthTrack>(), DialogInterface.OnClickListener {
    lateinit var progress: ProgressBar
    /**
     * Starts from the KEY_USER_APPROVAL argument and becomes true when the positive button is
     * pressed; onViewCreated uses it to choose between the browser and the dialog.
     */
    private var userApproval = false
    /**
     * Held only so onDestroyView can dismiss the shown dialog and drop the reference.
     */
    private var approvalDialog: Dialog? = null
    public override val statefulType: DomikStatefulReporter.Screen
        get() = DomikStatefulReporter.Screen.NATIVE_TO_BROWSER_AUTH

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // 1001: request code of the browser launch
        if (requestCode == 1001) {
            // RESULT_OK with a null Intent does not count as success; it falls through to the
            // failure branch below.
            if (resultCode == Activity.RESULT_OK && data != null) {
                viewModel.onBrowserResult(requireContext(), data)
            } else if (resultCode == Activity.RESULT_CANCELED) {
                viewModel.onBrowserCancelled()
            } else {
                // Any other result code, and RESULT_OK without data, is reported as a browser
                // failure.
                viewModel.onBrowserFailed()
            }
        }
        // super runs for every request code, including 1001, after the view model has been told.
        super.onActivityResult(requestCode, resultCode, data)
    }

    public override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        // Any other button value is ignored.
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> viewModel.onCancel()
            DialogInterface.BUTTON_POSITIVE -> {
                userApproval = true
                viewModel.openBrowser(requireContext())
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if the fragment was not built through newInstance; a
        // missing key reads as false, so the dialog is shown.
        userApproval = arguments!!.getBoolean("KEY_USER_APPROVAL", false)
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(domikComponent.layouts.progressLayoutId, container, false)
        progress = view.findViewById(R.id.progress)
        ViewUtils.tintProgressBar(requireContext(), progress, R.color.passport_progress_bar)
        return view
    }

    public override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loading.observe(viewLifecycleOwner, ProgressVisibilityObserver<Any>(this))
        viewModel.events.observe(viewLifecycleOwner, ErrorObserver<Any>(this))
        viewModel.uriLiveData.observe(viewLifecycleOwner, ActivityLaunchObserver<Any>(this))
        // Example: newInstance(track, result, true) opens the browser as soon as the view is
        // created, while false shows the approval dialog first.
        if (userApproval) {
            viewModel.openBrowser(requireContext())
        } else {
            showApprovalDialog()
        }
    }

    fun showApprovalDialog() {
        val dialog: Dialog = AlertDialog.Builder(requireActivity())
            .setTitle(R.string.passport_native_to_browser_prompt_title)
            .setMessage(R.string.passport_native_to_browser_prompt_message)
            .setPositiveButton(R.string.passport_native_to_browser_prompt_confirmation_title, this)
            .setNegativeButton(R.string.passport_native_to_browser_prompt_refusal_title, this)
            .create()
        dialog.show()
        approvalDialog = dialog
        // The browser-opened report is sent when the dialog appears, before any browser has been
        // launched.
        viewModel.onBrowserOpened()
    }

    public override fun createViewModel(component: PassportComponent): NativeToBrowserViewModel {
        val viewModel = domikComponent.nativeToBrowserViewModel
        // The non-null assertion throws if KEY_DOMIK_RESULT is absent; the result is stored before
        // the view model is returned, so its later callbacks can post it.
        viewModel.domikResult = requireArguments().getParcelable<DomikResult>("KEY_DOMIK_RESULT")!!
        return viewModel
    }

    override fun handleError(errorCode: String): Boolean {
        return false
    }

    public override fun onDestroyView() {
        // The dialog is dismissed before super tears the view down, and the reference is cleared
        // so a new view starts without one.
        approvalDialog?.dismiss()
        approvalDialog = null
        super.onDestroyView()
    }

    companion object {
        val TAG: String = NativeToBrowserAuthFragment::class.java.canonicalName!!

        fun newInstance(
            authTrack: BaseTrack,
            domikResult: DomikResult,
            userApproval: Boolean
        ): NativeToBrowserAuthFragment {
            val fragment = baseNewInstance(authTrack) { NativeToBrowserAuthFragment() }
            // Relies on baseNewInstance having created the arguments bundle; otherwise the
            // assertion throws.
            fragment.arguments!!.putParcelable("KEY_DOMIK_RESULT", domikResult)
            fragment.arguments!!.putBoolean("KEY_USER_APPROVAL", userApproval)
            return fragment
        }
    }
}
