/*
 * Login entry screen of the lite flow. The user types a login and presses the action button, which
 * is handled through LoginButtonListener. submitLogin checks the text and passes a fresh AuthTrack
 * to the view model's loginProcessor. Text changes and track updates are handled by
 * LoginTextWatcherCallback and TrackObserver, both built with this fragment. onAccountNotFound
 * shows a not-found error. The screen enables its options menu in onCreate and claims every error
 * code in handleErrorCode.
 */
package com.yandex.passport.domik.lite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.ui.common.EventError
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.ui.widget.TextWatcherAdapter
import com.yandex.passport.hosts.QueryUtils
import com.yandex.passport.hosts.ViewUtils

internal class LiteRegistrationFragment : BaseDomikFragment<LiteDomikViewModel, AuthTrack>() {

    override fun getStatefulReporterScreen(): DomikStatefulReporter.Screen {
        return DomikStatefulReporter.Screen.LITE_ACCOUNT_REGISTRATION
    }

    /**
     * Set in onViewCreated, as is progressBarCommon. Reading either before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var editLogin: EditText

    lateinit var progressBarCommon: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the fragment's options-menu callbacks are not invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(liteComponent.layouts.registrationLayoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        editLogin = view.findViewById(R.id.edit_login)
        progressBarCommon = view.findViewById(R.id.progress_common)

        ViewUtils.setProgressBarColor(requireContext(), progressBarCommon, R.color.passport_progress_bar)

        editLogin.addTextChangedListener(TextWatcherAdapter(LoginTextWatcherCallback(this)))

        // The observer is tied to viewLifecycleOwner, so it is registered again each time the view
        // is recreated.
        viewModel.trackLiveData.observe(viewLifecycleOwner, TrackObserver<Any>(this))

        actionButton.setOnClickListener(LoginButtonListener(this))

        setupEditText(editLogin, loginInputType)
    }

    fun submitLogin() {
        // The press is reported before validation, so submissions with an empty login are counted
        // too.
        statefulReporter.reportNextPressed()
        val login = editLogin.text.toString()

        // When QueryUtils.isEmpty accepts the text, the login.empty error is shown and no request
        // is sent to loginProcessor.
        if (QueryUtils.isEmpty(login)) {
            showError(EventError("login.empty"))
            return
        }

        // Only the passport properties and login properties are taken from currentTrack; the typed
        // login is added to the new track.
        viewModel.loginProcessor.authorize(
            AuthTrack.create(currentTrack.passportProperties)
                .withLogin(login)
                .withLoginProperties(currentTrack.loginProperties)
        )
    }

    fun onAccountNotFound(track: AuthTrack) {
        showError(EventError("fake.account.not_found.login"))
    }

    override fun createViewModel(component: PassportComponent): LiteDomikViewModel {
        return liteComponent.liteDomikViewModel
    }

    /**
     * Returns true for every error code, so this screen claims all of them.
     */
    override fun handleErrorCode(errorCode: String): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        @JvmField
        val TAG: String = LiteRegistrationFragment::class.java.canonicalName!!

        fun newInstance(track: AuthTrack): LiteRegistrationFragment {
            // The track goes to baseNewInstance together with a factory for the bare fragment, and
            // the result is cast back to this class.
            return baseNewInstance(track) { LiteRegistrationFragment() } as LiteRegistrationFragment
        }
    }
}
