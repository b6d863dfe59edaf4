/*
 * Screen shown after a sign-in or registration message has been sent. It shows a text that names
 * the login, or the email when there is no login, and it reruns authorization of the current track
 * through registrationSender while the screen is in the foreground. Small observer and listener
 * classes are each built with this fragment and react to commonViewModel's openBottomSheetEvents,
 * the view model's accountsState and button clicks. A browser button opens the frontend client's
 * morda URL and is shown only when some app can handle that URL. openBottomSheet starts the
 * OPEN_WITH bottom-sheet activity.
 */
package com.yandex.passport.domik.lite

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.DaggerWrapper
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.ui.common.AccessibilityHelper
import com.yandex.passport.internal.ui.base.BottomSheetActivity
import com.yandex.passport.internal.ui.browser.BrowserUtils
import com.yandex.passport.internal.ui.domik.LiteTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.hosts.ViewUtils

internal class LiteMessageSentFragment : BaseDomikFragment<LiteRegistrationViewModel, LiteTrack>() {

    /**
     * Assigned in onViewCreated. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var buttonBrowser: Button

    override fun getStatefulReporterScreen(): DomikStatefulReporter.Screen {
        return DomikStatefulReporter.Screen.LITE_ACCOUNT_MESSAGE_SENT
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(liteComponent.layouts.messageSentLayoutId, container, false)
    }

    override fun onPause() {
        super.onPause()
        // The poll of the track stops whenever this screen leaves the foreground.
        viewModel.registrationSender.cancelTask()
    }

    override fun onResume() {
        super.onResume()
        // On every resume any running poll is cancelled first and then the current track is polled
        // again. This keeps resume consistent with the cancel done in onPause.
        viewModel.registrationSender.run {
            cancelTask()
            authorize(currentTrack)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Example: with login "alice" and an email set, the text shows "alice". A null login falls
        // back to the email.
        val visibleName = currentTrack.login ?: currentTrack.email
        // isRegistration picks between registration wording and sign-in wording. Both resources
        // get the escaped name as their only format argument.
        val textMessageRes = if (currentTrack.isRegistration) R.string.passport_reg_lite_message_sent_text
        else R.string.passport_lite_auth_message_sent_text
        val spannedText = Html.fromHtml(
            getString(
                textMessageRes,
                ViewUtils.escapeHtml(visibleName)
            )
        )

        val textView = view.findViewById<TextView>(R.id.text_message)
        textView.text = spannedText
        // The same spanned text is announced to accessibility services, so the message is read out
        // once the view is created.
        AccessibilityHelper.announce(view, spannedText)

        actionButton.setOnClickListener(MessageSentBackListener(this))

        // Both observers are tied to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and registered again on the next onViewCreated.
        commonViewModel.openBottomSheetEvents.observe(viewLifecycleOwner, MagicLinkObserver<Any>(this))

        viewModel.accountsState.observe(viewLifecycleOwner, NextButtonObserver<Any>(this))

        viewModel.restartSmsRetriever()

        buttonBrowser = view.findViewById(R.id.button_browser)
        // The frontend client is chosen by the track's environment. The morda URL checked below
        // and the URL given to the click listener come from this same client.
        val frontendClient = DaggerWrapper.getPassportProcessGlobalComponent().clientChooser
            .getFrontendClient(currentTrack.requireEnvironment())
        // The button is hidden only when canHandleUrl returns false for the morda URL; any other
        // result shows it.
        buttonBrowser.visibility = when (BrowserUtils.canHandleUrl(
            requireActivity().packageManager,
            frontendClient.mordaUrl
        )
        ) {
            false -> View.GONE
            else -> View.VISIBLE
        }

        // The listener is attached even when the button is hidden. It is built with the same
        // frontend client whose URL was checked above.
        buttonBrowser.setOnClickListener(MordaUrlClickListener(this, frontendClient))
    }

    fun openBottomSheet() {
        // The dialog takes its theme from the track's passport properties and gets an empty Bundle
        // as its arguments.
        val dialogIntent = BottomSheetActivity.createIntent(
            context = requireContext(),
            dialogType = BottomSheetActivity.DialogType.OPEN_WITH,
            theme = currentTrack.passportProperties.theme,
            arguments = Bundle()
        )
        startActivity(dialogIntent)
    }

    override fun createViewModel(component: PassportComponent): LiteRegistrationViewModel {
        return liteComponent.liteRegistrationViewModel
    }

    /**
     * Returns false for every error code, so this screen claims none of them.
     */
    override fun handleErrorCode(errorCode: String): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        @JvmField
        val TAG: String = LiteMessageSentFragment::class.java.canonicalName!!

        fun newInstance(track: LiteTrack): LiteMessageSentFragment {
            // The track goes to baseNewInstance together with a factory for the bare fragment, and
            // the result is cast back to this class.
            return baseNewInstance(track) { LiteMessageSentFragment() } as LiteMessageSentFragment
        }
    }
}
