/*
 * Password-entry screen of the domik login flow: it shows the account's name and avatar, takes a
 * password or one-time code, and offers other ways to sign in. onCreate reads the fragment
 * arguments (a pending error, the uid being re-entered), takes its dependencies from the
 * process-wide component and builds a PasswordScreenModel. onViewCreated needs that model to
 * decide which buttons, hints and messages appear, and each button's method goes through actionFor
 * to a handler that calls the view model or the router. Forgot-password opens a web activity with
 * request code 102, and onActivityResult picks up that result to finish login by cookie.
 */
package com.yandex.passport.a.u.i.password

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.yandex.passport.R
import com.yandex.passport.account.Cookie as AuthResult
import com.yandex.passport.account.Uid
import com.yandex.passport.internal.analytics.AnalyticsEvents
import com.yandex.passport.async.AvatarSubscription
import com.yandex.passport.internal.di.DaggerWrapper
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.core.experiments.CheckboxMode
import com.yandex.passport.api.request.BitmapLoader
import com.yandex.passport.ui.common.AccessibilityHelper
import com.yandex.passport.ui.common.EventError
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.core.ui.domik.PasswordScreenModelFactory
import com.yandex.passport.core.ui.domik.PasswordScreenModelFactory.PasswordScreenModel
import com.yandex.passport.core.ui.domik.TrackWithExperiments
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.core.ui.helper.AppsChecker
import com.yandex.passport.ui.widget.TextWatcherAdapter
import com.yandex.passport.auth.webcase.WebRestorePasswordWebCase
import com.yandex.passport.auth.webcase.WebCaseType
import com.yandex.passport.hosts.Preconditions
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.ui.webview.WebViewActivity

internal class PasswordFragment : BaseDomikFragment<CaptchaAwareAuthViewModel, AuthTrack>() {
    
    /**
     * Built in onCreate and read by sendScreenParams, onViewCreated and onSocialClick, so reading
     * it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var passwordScreenModel: PasswordScreenModel
    
    /**
     * Read from the "uid_for_relogin" argument and handed to the router when the user picks
     * another account; stays null when newInstance was given null.
     */
    var uidForRelogin: Uid? = null
    
    private lateinit var imageLoadingClient: BitmapLoader
    /**
     * Handle of the pending avatar load, cancelled in onDestroyView so the load stops when the
     * view goes away.
     */
    private var avatarRequest: AvatarSubscription? = null
    /**
     * Assigned in onViewCreated; every views!! access in listeners, observers and getViews relies
     * on that having run.
     */
    private var views: AuthViews? = null
    /**
     * Starts at 0, which equals View.VISIBLE, is set to GONE in Yakey mode and VISIBLE for plain
     * passwords, and is read by ViewVisibilityObserver to decide whether messageText may be
     * hidden.
     */
    private var tipVisibility: Int = 0
    
    override val screen: DomikStatefulReporter.Screen
        get() = DomikStatefulReporter.Screen.PASSWORD_ENTRY
    
    override fun sendScreenParams() {
        // Needs passwordScreenModel already built, because the model supplies the analytics
        // parameters.
        statefulReporter.openScreen(screen, passwordScreenModel.analyticsParams)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance always fills the arguments through baseNewInstance, so missing arguments
        // fail here at once.
        val bundle = Preconditions.checkNotNull(arguments)
        val errorCode = bundle.getParcelable<EventError>("error_code")
        if (errorCode != null) {
            // Posting the passed error into the view model lets the observer set up in
            // onViewCreated show it like any other error.
            viewModel.errorCodeEvent.value = errorCode
        }
        // Removing the key keeps the same error from being posted again when the fragment is
        // recreated from the same arguments.
        bundle.remove("error_code")
        uidForRelogin = bundle.getParcelable("uid_for_relogin")
        
        val component = DaggerWrapper.getPassportProcessGlobalComponent()
        statefulReporter = component.statefulReporter
        experimentsSchema = component.experimentsSchema
        imageLoadingClient = component.imageLoadingClient
        
        // The model's buttons and flags come from the track with experiments, whether a phone
        // number is known, and whether social login is enabled.
        passwordScreenModel = PasswordScreenModelFactory(
            TrackWithExperiments(currentTrack, experimentsSchema),
            currentTrack.phoneNumber != null,
            currentTrack.properties.visualProperties.isSocialAuthorizationEnabled
        )
            .create()
        
        // Without this the system would not call onCreateOptionsMenu and the choose-account item
        // would never appear.
        setHasOptionsMenu(true)
    }
    
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        menuInflater.inflate(R.menu.passport_password, menu)
        
        // The item is hidden when the visual properties hide it or the argument disallows
        // changing; a missing flag reads as false, so it is hidden too.
        if (currentTrack.properties.visualProperties.isChoosingAnotherAccountOnReloginButtonHidden
            || !arguments!!.getBoolean("is_account_changing_allowed", false))
        {
            val item = menu.findItem(R.id.action_choose_account)
            item.isVisible = false
        }
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_choose_account) {
            statefulReporter.reportEvent(AnalyticsEvents.DomikEvents.otherAccount)
            // Returns true so the selection is treated as handled and not passed on.
            domikComponent.domikRouter.showAccountsFor(currentTrack, uidForRelogin)
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(domikComponent.layouts.passwordLayoutId, container, false)
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views = AuthViews(view)
        // bindTitle and loadAvatar read currentTrack, so the track must already be set on the
        // fragment.
        bindTitle(views!!.primaryDisplayName, views!!.secondaryDisplayName)
        loadAvatar(views!!.avatar)
        
        views!!.forgotPasswordButton.setOnClickListener(TrackRetryClickListener())
        views!!.editPassword.addTextChangedListener(TextWatcherAdapter(PasswordTextChangeListener()))
        
        // Each optional button below shows only when the model supplies it, and its label and its
        // action both come from the model's button, so changing the model changes the screen with
        // no edit here.
        val model = passwordScreenModel
        
        views!!.button.run {
            setText(model.primaryButton.text)
            setOnClickListener(PrimaryActionClickListener(model))
        }
        
        if (model.secondaryButton != null) {
            views!!.secondNextButton.run {
                visibility = View.VISIBLE
                setText(model.secondaryButton.text)
                setOnClickListener(SecondaryActionClickListener(model))
            }
        } else {
            views!!.secondNextButton.visibility = View.GONE
        }
        
        if (model.tertiaryButton != null) {
            views!!.neophonishRestoreButton.run {
                visibility = View.VISIBLE
                setText(model.tertiaryButton.text)
                setOnClickListener(TertiaryActionClickListener(model))
            }
        } else {
            views!!.neophonishRestoreButton.visibility = View.GONE
        }
        
        if (model.socialButton != null) {
            views!!.socialButton.run {
                visibility = View.VISIBLE
                setText(model.socialButton.text)
                setIcon(model.socialButton.icon)
                setOnClickListener(NeoPhonishActionClickListener(model))
            }
        } else {
            views!!.socialButton.visibility = View.GONE
        }
        
        if (model.isPasswordRequired) {
            
            // Some primary environments hide password restore even when a password is required.
            if (currentTrack.properties.filter.primaryEnvironment.hidesPasswordRestore()) {
                views!!.forgotPasswordButton.visibility = View.GONE
            }
            
            if (model.isYakey) {
                views!!.passwordLayout.hint = getString(R.string.passport_totp_placeholder)
                // With GONE here, ViewVisibilityObserver never hides messageText, so the Yakey
                // instruction stays on screen after an error clears.
                tipVisibility = View.GONE
                views!!.messageText.visibility = View.VISIBLE
                // The login-and-phone wording needs both values; if either is null, the formatted
                // identifier is used instead.
                val text = if (currentTrack.displayLogin != null && currentTrack.phoneNumber != null) {
                    getString(
                        R.string.passport_password_enter_text_for_phone_w_login_yakey,
                        currentTrack.displayLogin,
                        currentTrack.phoneNumber
                    )
                } else {
                    getString(
                        R.string.passport_password_enter_text_yakey,
                        currentTrack.formatIdentifier(getString(R.string.passport_ui_language))
                    )
                }
                views!!.messageText.text = text
                AccessibilityHelper.announce(view, text)
            } else {
                views!!.passwordLayout.hint = getString(R.string.passport_password_enter_placeholder)
                tipVisibility = View.VISIBLE
                AccessibilityHelper.announce(view, getString(R.string.passport_enter_password))
            }
        } else {
            // When the model needs no password, both the field and forgot-password are removed,
            // leaving only the action buttons.
            views!!.passwordLayout.visibility = View.GONE
            views!!.forgotPasswordButton.visibility = View.GONE
        }
        
        // Focus is requested only on first creation, not after state restore, and only if the
        // model asks for it.
        if (savedInstanceState == null && model.shouldFocusPassword) {
            views!!.editPassword.let { focusField(it, textMessage) }
        }
        
        val errorObserver = ViewVisibilityObserver()
        // Bound to viewLifecycleOwner, so it stops receiving errors when the view is destroyed and
        // is not added twice across view recreations.
        viewModel.errorCodeEvent.observe(viewLifecycleOwner, errorObserver)
        
        setupAccountCheckbox()
        viewLifecycleOwner.lifecycle.addObserver(views!!.screenshotDisabler)
    }
    
    override fun onDestroyView() {
        avatarRequest?.cancel()
        super.onDestroyView()
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 102 is the request code used by startRestorePassword; other codes go straight to super.
        if (102 == requestCode) {
            // Success needs RESULT_OK and non-null extras; the parsed result is stored in the
            // arguments bundle and then used to sign in by cookie, and any other outcome is
            // reported as a cancel.
            if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
                val result = AuthResult.fromIntent(data)
                requireArguments().putAll(result.toBundle())
                statefulReporter.reportChangePasswordSuccess(screen)
                viewModel.trackLoginSender.authorizeByCookie(currentTrack, result)
            } else {
                statefulReporter.reportChangePasswordCancel(screen)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
    
    override fun createViewModel(component: PassportComponent): CaptchaAwareAuthViewModel =
        domikComponent.captchaAwareAuthViewModel
    
    /**
     * Only these three codes count as errors of the password field; any other code returns false.
     */
    override fun isFieldError(errorCode: String): Boolean =
        "password.not_matched" == errorCode || "password.empty" == errorCode || "action.required_external_or_native" == errorCode
    
    /**
     * Throws a NullPointerException if called before onViewCreated has assigned views.
     */
    fun getViews(): AuthViews =
        views!!
    
    override fun setLoading(isLoading: Boolean) {
        super.setLoading(isLoading)
        views!!.setButtonsEnabled(isLoading)
    }
    
    private fun setupAccountCheckbox() {
        // The checkbox appears only in AS_CHECKBOX mode and when AppsChecker does not suppress it;
        // only then is the shown event reported, and otherwise the checkbox keeps its layout
        // visibility.
        val isCheckbox = experimentsSchema.checkboxMode == CheckboxMode.AS_CHECKBOX
        if (isCheckbox && !AppsChecker.isCheckboxSuppressed(requireActivity().packageManager)) {
            views!!.nativeToBrowserCheckBox.run {
                visibility = View.VISIBLE
            }
            eventReporter.reportCheckboxShown()
        }
    }
    
    private fun onAuthorizeByPassword() {
        statefulReporter.reportNextPressed()
        
        val password = views!!.editPassword.text.toString()
        
        // The checkbox state is saved into currentTrack itself, while the track carrying the
        // password is passed to startLogin without being assigned to currentTrack.
        currentTrack = currentTrack.withCheckboxChecked(views!!.nativeToBrowserCheckBox.isChecked)
        
        viewModel.startLogin(currentTrack.withPassword(password))
    }
    
    private fun onAuthorizeByMagicLink() {
        statefulReporter.reportAuthMagicLinkPressed()
        viewModel.sendMagicLink(currentTrack)
    }
    
    private fun onAuthorizeBySms() {
        statefulReporter.reportAuthBySmsCodeButtonPressed()
        viewModel.sendSms(currentTrack)
    }
    
    private fun onNeoPhonishRestore() {
        viewModel.sendRestorePassword(currentTrack)
    }
    
    private fun onSocialClick() {
        // The !! throws if the model has no social configuration.
        domikComponent.domikRouter.showSelectedItem(true, passwordScreenModel.socialConfiguration!!, true, null)
    }
    
    private fun loadAvatar(imageView: ImageView) {
        // The master account's avatar is used only if its URL is non-null and it is not flagged
        // empty. Otherwise, including when there is no master account, the track's own avatarUrl
        // is used. Example: master account URL set but isAvatarEmpty true gives the track URL.
        val avatarUrl = currentTrack.masterAccount?.let {
            if (it.avatarUrl != null && !it.isAvatarEmpty) {
                it.avatarUrl
            } else {
                null
            }
        } ?: currentTrack.avatarUrl
        
        // Nothing loads when no URL is found; load failures are ignored by the empty error
        // callback.
        avatarUrl?.let { url ->
            avatarRequest = imageLoadingClient
                .loadImage(url)
                .toExecutorTask()
                .subscribe({ bitmap -> imageView.setImageBitmap(bitmap) }, { })
        }
        
        // The placeholder is set at once and is replaced only when the bitmap callback fires.
        imageView.setImageResource(R.drawable.passport_next_avatar_placeholder)
    }
    
    private fun bindTitle(name: TextView, login: TextView) {
        // A known display name stands alone. Otherwise the formatted identifier is the title, with
        // the display login under it, or no second line when there is no display login.
        if (currentTrack.displayName != null) {
            name.text = currentTrack.displayName
            login.visibility = View.GONE
        } else {
            name.text = currentTrack.formatIdentifier(getString(R.string.passport_ui_language))
            if (currentTrack.displayLogin != null) {
                login.text = currentTrack.displayLogin
            } else {
                login.visibility = View.GONE
            }
        }
    }
    
    private fun startRestorePassword(track: AuthTrack) {
        statefulReporter.reportForgotPasswordClick()
        // trim removes leading and trailing characters up to and including the space, so
        // whitespace and control characters go. With no identifier, null is passed to the web case
        // arguments.
        val login = if (track.identifier != null) track.requireIdentifier().trim { it <= ' ' } else null
        val intent = WebViewActivity.createIntent(
            track.environment,
            requireContext(),
            track.properties.theme,
            WebCaseType.WEB_RESTORE_PASSWORD,
            WebRestorePasswordWebCase.createArguments(login)
        )
        
        // onActivityResult matches this request code to handle the restore result.
        startActivityForResult(
            intent,
            102
        )
    }
    
    // Maps the auth method of a button to the handler it triggers.
    private fun actionFor(method: PasswordScreenModel.AuthMethod): () -> Unit =
        when (method) {
            // With no else branch, these five cases cover every AuthMethod, so a new method does
            // not compile until it gets a handler here.
            PasswordScreenModel.AuthMethod.PASSWORD -> ::onAuthorizeByPassword
            PasswordScreenModel.AuthMethod.SMS -> ::onAuthorizeBySms
            PasswordScreenModel.AuthMethod.MAGIC_LINK -> ::onAuthorizeByMagicLink
            PasswordScreenModel.AuthMethod.NEO_PHONISH_RESTORE -> ::onNeoPhonishRestore
            PasswordScreenModel.AuthMethod.SOCIAL -> ::onSocialClick
        }
    
    private inner class TrackRetryClickListener : View.OnClickListener {
        /**
         * Reads currentTrack at click time, so changes made after binding, such as the saved
         * checkbox state, are included.
         */
        override fun onClick(v: View) {
            startRestorePassword(currentTrack)
        }
    }
    
    // Typing in the password field clears the shown error.
    private inner class PasswordTextChangeListener : TextWatcherAdapter.TextWatcherCallback {
        override fun afterTextChanged(s: Editable) {
            hideError()
        }
    }
    
    /**
     * The model is captured when the listener is made, so the button keeps the method of the model
     * it was bound with.
     */
    private inner class PrimaryActionClickListener(private val model: PasswordScreenModel) : View.OnClickListener {
        override fun onClick(view: View) {
            actionFor(model.primaryButton.method).invoke()
        }
    }
    
    private inner class SecondaryActionClickListener(private val model: PasswordScreenModel) : View.OnClickListener {
        override fun onClick(view: View) {
            // The !! relies on this listener being attached only when secondaryButton is non-null,
            // as onViewCreated does.
            actionFor(model.secondaryButton!!.method).invoke()
        }
    }
    
    private inner class TertiaryActionClickListener(private val model: PasswordScreenModel) : View.OnClickListener {
        override fun onClick(view: View) {
            actionFor(model.tertiaryButton!!.method).invoke()
        }
    }
    
    private inner class NeoPhonishActionClickListener(private val model: PasswordScreenModel) : View.OnClickListener {
        override fun onClick(view: View) {
            // Dispatches the social button's method, whatever it is, through actionFor.
            actionFor(model.socialButton!!.method).invoke()
        }
    }
    
    private inner class ViewVisibilityObserver : Observer<EventError> {
        override fun onChanged(error: EventError?) {
            // A non-empty error code shows messageText. A null or empty one hides it only when
            // tipVisibility is VISIBLE, so in Yakey mode (GONE) the instruction stays visible once
            // the error clears.
            if (!TextUtils.isEmpty(error?.errorCode)) {
                views!!.messageText.visibility = View.VISIBLE
            } else if (tipVisibility == View.VISIBLE) {
                views!!.messageText.visibility = View.GONE
            }
        }
    }
    
    companion object {
        @JvmField
        val TAG: String = PasswordFragment::class.java.canonicalName!!
        
        fun newInstance(
            authTrack: AuthTrack,
            uid: Uid?,
            isAccountChangingAllowed: Boolean,
            errorCode: EventError?
        ): PasswordFragment {
            // baseNewInstance fills the arguments with the track; the keys added below are read
            // back in onCreate and onCreateOptionsMenu, and null error or uid values are stored
            // and read back as null.
            val fragment = baseNewInstance(authTrack) { PasswordFragment() } as PasswordFragment
            val bundle = Preconditions.checkNotNull(fragment.arguments)
            bundle.putParcelable("error_code", errorCode)
            bundle.putParcelable("uid_for_relogin", uid)
            bundle.putBoolean("is_account_changing_allowed", isAccountChangingAllowed)
            return fragment
        }
    }
}
