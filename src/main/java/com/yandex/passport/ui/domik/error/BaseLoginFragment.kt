/*
 * Implements the shared login-entry screen: it inflates the choose-login layout, wires the login
 * field, a validation indicator and a horizontal list of suggested logins taken from the current
 * track, and leaves the handling of the final login to subclasses through onLoginChosen. The
 * submit button and the keyboard action both go through handleTrackState. That method reads the
 * current step from the view model's LoginFlowController state and then does one of three things:
 * it starts a login check with the stripped text, it marks the screen as processing, or it trims
 * the text and hands it to onLoginChosen. The isProcessing flag is shared state, set by those
 * steps and exposed together with the other private members through the companion for listeners in
 * this package. onViewCreated must run before any listener fires, because the views are lateinit.
 */
package com.yandex.passport.ui.domik.error

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.passport.R
import com.yandex.passport.internal.flow.LoginFlowController
import com.yandex.passport.internal.util.StringUtil
import com.yandex.passport.hosts.ViewUtils
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.LoginSuggestions
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel
import com.yandex.passport.internal.ui.domik.track.SuggestAdapter
import com.yandex.passport.ui.widget.ImeActionListener
import com.yandex.passport.ui.widget.TextWatcherAdapter
import com.yandex.passport.ui.widget.TextWatcherRegistry
import com.yandex.passport.internal.widget.LoginValidationIndicator

/**
 * Base fragment for login choosing screens,
 * contains [EditText][androidx.appcompat.widget.AppCompatEditText] for login and
 * [RecyclerView][androidx.recyclerview.widget.RecyclerView] displayed supported suggestions for login
 */
internal abstract class BaseLoginFragment<V, T>
    : BaseDomikFragment<V, T>() where V : DomikBaseViewModel, V : BaseLoginFragment.TrackHolder,
                                      T : BaseTrack, T : LoginSuggestions {

    /**
     * use the [suggestionsAdapter] to display suggested logins
     */
    private val suggestionsAdapter: SuggestAdapter = SuggestAdapter(TextInputCallback(this))

    /**
     * ErrorTextListener calls submitLogin, so whatever this registry fires on starts a login check
     * with the stripped text; each keystroke first resets the check and a pending submit.
     */
    private val loginSuggestionsHelper: TextWatcherRegistry = TextWatcherRegistry(com.yandex.passport.ui.domik.error.ErrorTextListener(this))

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException,
     * and the private setter keeps assignment inside this class.
     */
    lateinit var editLogin: AppCompatEditText
        private set
    private lateinit var indicatorLoginValidation: LoginValidationIndicator
    private lateinit var recyclerSuggestions: RecyclerView

    /**
     * Set to true by the SUBMIT_LOGIN and SET_PROCESSING steps and cleared at the end of
     * trimAndSubmit; the companion can also read or overwrite it.
     */
    private var isProcessing: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout id comes from domikComponent, and it must contain edit_login,
        // indicator_login_validation and recycler_login_suggestions, since onViewCreated looks up
        // all three.
        return inflater.inflate(domikComponent.layouts.chooseLoginLayoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup views
        submitButton.setOnClickListener(SubmitClickListener(this))
        editLogin = view.findViewById(R.id.edit_login)
        // Every text change resets the error state.
        editLogin.addTextChangedListener(TextWatcherAdapter(EditLoginTextCallback(this)))
        // The keyboard action runs the same step dispatch as the submit button, after hiding the
        // keyboard.
        editLogin.setOnEditorActionListener(ImeActionListener(SubmitLoginAction(this)))
        // transparent end drawable, 48dp wide and 1px high
        val bgDrawable = ColorDrawable()
        // Bounds are required because setCompoundDrawablesRelative uses the drawable's own bounds,
        // and a ColorDrawable has no intrinsic size.
        bgDrawable.setBounds(0, 0, ViewUtils.dpToPx(requireContext(), 48), 1)
        // Only the end slot is filled; being relative, it lands on the left in right-to-left
        // layouts.
        TextViewCompat.setCompoundDrawablesRelative(editLogin, null, null, bgDrawable, null)
        loginSuggestionsHelper.attachWatcher(editLogin)
        indicatorLoginValidation = view.findViewById(R.id.indicator_login_validation)

        // Setup suggestions
        recyclerSuggestions = view.findViewById(R.id.recycler_login_suggestions)
        recyclerSuggestions.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerSuggestions.adapter = suggestionsAdapter
        // Suggestions come from the track, which the type bound requires to be LoginSuggestions.
        suggestionsAdapter.setItems(currentTrack.suggestions)

        // An empty list removes the recycler from the layout; otherwise it keeps its layout
        // visibility.
        if (currentTrack.suggestions.isEmpty()) recyclerSuggestions.visibility = View.GONE

        // Restore login from the current track
        val login = currentTrack.login
        // isEmpty is true for both null and "", so nothing is set then. This runs after the
        // listeners are attached, so restoring a login also triggers them.
        if (!TextUtils.isEmpty(login)) editLogin.setText(login)

        setupEditText(editLogin, loginInputType)

        // Tied to viewLifecycleOwner so the observer is dropped when the view is destroyed.
        viewModel.track.stateLiveData.observe(viewLifecycleOwner, ErrorTextObserver<Any>(this))

        editLogin.onFocusChangeListener = FocusBackgroundListener(this)
    }

    /**
     *
     * Trims the whitespace from the start and the end of the login and passes it to [onLoginChosen].
     *
     */
    private fun trimAndSubmit() {
        // Drops every char up to the space character from both ends, for example "  ivan\t"
        // becomes "ivan"; submitLogin uses StringUtil.strip instead.
        val login = editLogin.text.toString().trim { it <= ' ' }
        statefulReporter.reportNextPressed()
        onLoginChosen(login)
        // Cleared only after onLoginChosen returns normally.
        isProcessing = false
    }

    private fun submitLogin() {
        val possibleLogin = StringUtil.strip(editLogin.text.toString())
        // Passes the track together with the stripped text to the controller's login check.
        viewModel.track.startLogin(currentTrack, possibleLogin)
    }

    private fun handleTrackState() {
        // With no state value yet, a submit does nothing.
        viewModel.track.stateLiveData.value?.let {
            when (it.step) {
                LoginFlowController.Step.SUBMIT_LOGIN -> {
                    isProcessing = true
                    submitLogin()
                }
                LoginFlowController.Step.SET_PROCESSING -> isProcessing = true
                // This step goes straight to onLoginChosen without setting isProcessing first.
                LoginFlowController.Step.TRIM_AND_SUBMIT -> trimAndSubmit()
                else -> {
                }
            }
        }
    }

    fun setLoginText(to: String) {
        editLogin.setText(to)
        statefulReporter.reportChangeLoginClick()
    }

    override fun isLoginError(errorCode: String): Boolean {
        // A case-sensitive substring test: "login.not_available" matches, "LOGIN_INVALID" does
        // not.
        return errorCode.contains("login")
    }

    /**
     * called when a login is chosen
     */
    protected abstract fun onLoginChosen(login: String)

    private class EditLoginTextCallback(private val fragment: BaseLoginFragment<*, *>) : TextWatcherAdapter.TextWatcherCallback {
        override fun afterTextChanged(s: Editable?) {
            fragment.resetErrorState()
        }
    }

    private class SubmitClickListener(private val fragment: BaseLoginFragment<*, *>) : View.OnClickListener {
        override fun onClick(v: View?) {
            fragment.handleTrackState()
        }
    }

    private class SubmitLoginAction(private val fragment: BaseLoginFragment<*, *>) : () -> Unit {
        override fun invoke() {
            // Only the keyboard path hides the keyboard; a button click does not.
            fragment.hideKeyboard(fragment.editLogin)
            fragment.handleTrackState()
        }
    }

    /**
     * puts the chosen suggestion into [editLogin] and hides the keyboard
     */
    private class TextInputCallback(private val fragment: BaseLoginFragment<*, *>) : (String) -> Unit {
        override fun invoke(text: String) {
            fragment.setLoginText(text)
            fragment.hideKeyboard(fragment.editLogin)
        }
    }

    private class ErrorTextListener(private val fragment: BaseLoginFragment<*, *>) : () -> Unit {
        override fun invoke() {
            fragment.submitLogin()
        }
    }

    /**
     * the view model must implement this
     */
    interface TrackHolder {
        /**
         * Its stateLiveData supplies the step that handleTrackState switches on.
         */
        val track: LoginFlowController
    }

    /** The fragment's parts that its listeners in this package reach. */
    companion object {
        @JvmStatic
        fun getErrorView(fragment: BaseLoginFragment<*, *>): TextView = fragment.textMessage!!

        @JvmStatic
        fun getIndicatorLoginValidation(fragment: BaseLoginFragment<*, *>) = fragment.indicatorLoginValidation

        @JvmStatic
        fun isProcessing(fragment: BaseLoginFragment<*, *>) = fragment.isProcessing

        @JvmStatic
        fun setProcessing(fragment: BaseLoginFragment<*, *>, isProcessing: Boolean) {
            fragment.isProcessing = isProcessing
        }

        @JvmStatic
        fun onSubmitInput(fragment: BaseLoginFragment<*, *>) = fragment.trimAndSubmit()

        @JvmStatic
        fun getTrack(fragment: BaseLoginFragment<*, *>): DomikBaseViewModel = fragment.viewModel

        @JvmStatic
        fun submitLoginCallback(fragment: BaseLoginFragment<*, *>) = fragment.submitLogin()

        @JvmStatic
        fun applyLogin(fragment: BaseLoginFragment<*, *>, login: String) = TextInputCallback(fragment).invoke(login)
    }
}
