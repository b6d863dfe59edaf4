/*
 * Runs a login entry screen with a login field, a password field and a horizontal row of login
 * suggestions taken from the current track. Login text reaches the view model's
 * registrationController through submitLogin, which is called from the text watcher registry and
 * whenever the login field loses focus. The controller's resultLiveData feeds back into the
 * validation indicator. The next button hands both field values to subclasses through
 * onValidationResult, and errors whose codes mention login or password are shown under the
 * matching field.
 */
package com.yandex.passport.internal.ui.domik.track

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.yandex.passport.R
import com.yandex.passport.internal.flow.RegistrationController
import com.yandex.passport.ui.common.AccessibilityHelper
import com.yandex.passport.ui.common.CommonErrors
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.LoginSuggestions
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel
import com.yandex.passport.internal.ui.util.ScreenshotDisabler
import com.yandex.passport.ui.widget.TextWatcherAdapter
import com.yandex.passport.ui.widget.TextWatcherRegistry
import com.yandex.passport.internal.util.StringUtil
import com.yandex.passport.hosts.ViewUtils
import com.yandex.passport.internal.widget.LoginValidationIndicator

/**
 * V must also expose a registrationController and T must carry login suggestions, since
 * onViewCreated and submitLogin read both.
 */
abstract class BaseLoginFragment<V, T>() : BaseDomikFragment<V, T>()
        where V : DomikBaseViewModel,
              V : BaseLoginFragment.ControllerProvider,
              T : BaseTrack,
              T : LoginSuggestions {
    private lateinit var textErrorLogin: TextView
    private lateinit var textErrorPassword: TextView
    protected lateinit var editLogin: AppCompatEditText
    protected lateinit var recyclerSuggestions: RecyclerView
    private lateinit var editPassword: EditText
    private lateinit var indicatorLoginValidation: LoginValidationIndicator
    /**
     * Tapping a suggestion goes through setLogin, so the login field's watchers and the reporter
     * both see the change.
     */
    private val suggestionsAdapter = SuggestAdapter { suggestion -> setLogin(suggestion) }
    /**
     * Attached to editLogin in onViewCreated; its block calls onBeforeSubmit and then submitLogin,
     * so edits to the login field can start validation.
     */
    private val validationHelper = TextWatcherRegistry {
        onBeforeSubmit()
        submitLogin()
    }
    /**
     * Lazy because editPassword is only assigned in onViewCreated; the first access comes after
     * that, when it is added as a lifecycle observer.
     */
    private val screenshotDisabler by lazy { ScreenshotDisabler(editPassword) }

    private fun onBeforeSubmit() {}

    private fun submitLogin() {
        // Sends the current track with the login text after StringUtil.strip; the answer comes
        // back through resultLiveData to indicatorLoginValidation.
        viewModel.registrationController.processLogin(currentTrack, StringUtil.strip(editLogin.text.toString()))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(domikComponent.layouts.passwordCreationLayoutId, container, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // The error views are found before super.onViewCreated, so showError and hidePasswordError
        // already have them if they are called during base setup.
        textErrorLogin = view.findViewById(R.id.text_error_login)
        textErrorPassword = view.findViewById(R.id.text_error_password)
        super.onViewCreated(view, bundle)
        textMessage = view.findViewById(R.id.text_message)
        editPassword = view.findViewById(R.id.edit_password)
        // The password visibility toggle is requested only on first creation; a view recreated
        // from a saved bundle skips the call.
        if (bundle == null) {
            view.findViewById<TextInputLayout>(R.id.layout_password).passwordVisibilityToggleRequested(true)
        }
        buttonNext.setOnClickListener {
            onValidationResult(editLogin.text.toString(), editPassword.text.toString())
        }
        editPassword.addTextChangedListener(TextWatcherAdapter { hidePasswordError() })
        editLogin = view.findViewById(R.id.edit_login)
        editLogin.addTextChangedListener(TextWatcherAdapter { textErrorLogin.visibility = View.GONE })
        val colorDrawable = ColorDrawable() // empty end drawable keeps 48dp free at the end of the login field
        // The width is 48dp converted to pixels and the height is 1, so the drawable reserves
        // space without showing anything.
        colorDrawable.setBounds(0, 0, ViewUtils.dpToPx(requireContext(), 48), 1)
        TextViewCompat.setCompoundDrawablesRelative(editLogin, null, null, colorDrawable, null)
        validationHelper.attachWatcher(editLogin)
        indicatorLoginValidation = view.findViewById(R.id.indicator_login_validation)
        recyclerSuggestions = view.findViewById(R.id.recycler_login_suggestions)
        recyclerSuggestions.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerSuggestions.adapter = suggestionsAdapter
        // The adapter gets the list even when it is empty; the row is then hidden so it takes no
        // space.
        suggestionsAdapter.setItems(currentTrack.suggestions)
        if (currentTrack.suggestions.isEmpty()) {
            recyclerSuggestions.visibility = View.GONE
        }
        val login = currentTrack.login
        // A saved login from the track prefills the field, and setText also fires the watchers
        // added above.
        if (!TextUtils.isEmpty(login)) {
            editLogin.setText(login)
        }
        // Focus goes to the first field still needing input: an empty track login gives the login
        // field, and a prefilled login gives the password field.
        if (TextUtils.isEmpty(editLogin.text)) {
            focusField(editLogin, textMessage)
        } else {
            focusField(editPassword, textMessage)
        }
        viewModel.registrationController.resultLiveData.observe(viewLifecycleOwner, Observer { result ->
            indicatorLoginValidation.setState(result)
        })
        // Leaving the login field submits it again, independent of the watcher registry.
        editLogin.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                submitLogin()
            }
        }
        AccessibilityHelper.announce(textMessage)
        viewLifecycleOwner.lifecycle.addObserver(screenshotDisabler)
    }

    private fun setLogin(login: String) {
        editLogin.setText(login)
        statefulReporter.reportChangeLoginClick()
    }

    override fun isFieldError(errorCode: String): Boolean {
        // Any code containing either substring counts as a field error, e.g. password.weak or
        // login.taken.
        return errorCode.contains("password") || errorCode.contains("login")
    }

    protected abstract fun onValidationResult(login: String, password: String)

    override fun showError(errors: CommonErrors, errorCode: String) {
        // Codes containing login go to the login error view; every other code, including password
        // ones, goes under the password field.
        val errorView = if (errorCode.contains("login")) textErrorLogin else textErrorPassword

        errorView.setText(errors.getMessage(errorCode))
        errorView.visibility = View.VISIBLE

        AccessibilityHelper.announce(errorView)
        // Posted so the scroll runs after the view becomes visible and is laid out, making
        // errorView.bottom current.
        scrollView?.post {
            scrollView?.scrollTo(0, errorView.bottom)
        }
    }

    override fun hidePasswordError() {
        textErrorPassword.visibility = View.GONE
    }

    interface ControllerProvider {
        val registrationController: RegistrationController
    }

    companion object {
        private val TAG: String = BaseLoginFragment::class.java.canonicalName!!
    }
}
