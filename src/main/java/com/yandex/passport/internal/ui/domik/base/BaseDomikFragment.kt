package com.yandex.passport.internal.ui.domik.base

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.yandex.passport.R
import com.yandex.passport.a.u.i.di.DomikComponent
import com.yandex.passport.analytics.EventReporter
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.ComponentProvider
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.internal.preferences.ExperimentsSchema
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.CommonViewModel
import com.yandex.passport.internal.ui.domik.DomikActivity
import com.yandex.passport.internal.ui.fragment.BaseFragment
import com.yandex.passport.ui.common.AccessibilityHelper
import com.yandex.passport.ui.common.CommonErrors
import com.yandex.passport.ui.common.EventError
import java.util.concurrent.Callable

/**
 * A screen of the sign-in flow. Its track comes in the arguments under [BaseTrack.KEY_TRACK]; the
 * flow's component and shared state come from the hosting [DomikActivity]. Errors the screen claims
 * are shown on it, the others go to the common view model, which takes the flow back.
 */
abstract class BaseDomikFragment<V : DomikBaseViewModel, T : BaseTrack> : BaseFragment<V>() {

    lateinit var currentTrack: T

    lateinit var commonViewModel: CommonViewModel

    lateinit var statefulReporter: DomikStatefulReporter

    lateinit var experimentsSchema: ExperimentsSchema

    lateinit var eventReporter: EventReporter

    /**
     * The screen's next button; screens without one never read it.
     */
    lateinit var nextButton: Button

    @JvmField
    var textMessage: TextView? = null

    @JvmField
    var scrollView: ScrollView? = null

    @JvmField
    var progressView: View? = null

    val errors = CommonErrors()

    val domikComponent: DomikComponent
        get() = (requireActivity() as DomikActivity).domikComponent

    val liteComponent: DomikComponent
        get() = domikComponent

    val actionButton: Button
        get() = nextButton

    val buttonNext: Button
        get() = nextButton

    val submitButton: Button
        get() = nextButton

    fun domikComponent(): DomikComponent = domikComponent

    open val reporterScreen: DomikStatefulReporter.Screen
        get() = statefulType

    open val statefulType: DomikStatefulReporter.Screen
        get() = screen

    open val screen: DomikStatefulReporter.Screen
        get() = getStatefulReporterScreen()

    open fun getStatefulReporterScreen(): DomikStatefulReporter.Screen = getAnalyticsType()

    open fun getAnalyticsType(): DomikStatefulReporter.Screen =
        throw IllegalStateException("${javaClass.name} names no screen")

    abstract fun createViewModel(component: PassportComponent): V

    override fun obtainViewModel(component: PassportComponent): V = createViewModel(component)

    override fun onCreate(savedInstanceState: Bundle?) {
        component = ComponentProvider.getComponent()
        commonViewModel = ViewModelProvider(requireActivity()).get(CommonViewModel::class.java)
        statefulReporter = component.statefulReporter
        experimentsSchema = component.experimentsSchema
        eventReporter = component.eventReporter
        currentTrack = requireArguments().getParcelable<T>(BaseTrack.KEY_TRACK)!!
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<Button>(R.id.button_next)?.let { nextButton = it }
        textMessage = view.findViewById(R.id.text_message)
        scrollView = view.findViewById(R.id.scroll_view)
        progressView = view.findViewById(R.id.progress)
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            sendScreenParams()
        }
    }

    /**
     * Reports the opening of the screen; a screen with data of its own reports it instead.
     */
    open fun sendScreenParams() {
        statefulReporter.openScreenWithoutData(reporterScreen)
    }

    override fun onDestroyView() {
        textMessage = null
        scrollView = null
        progressView = null
        super.onDestroyView()
    }

    override fun setLoading(isLoading: Boolean) {
        progressView?.visibility = if (isLoading) View.VISIBLE else View.GONE
        if (this::nextButton.isInitialized) {
            nextButton.isEnabled = !isLoading
        }
    }

    override fun handleEvent(event: EventError) {
        showError(event)
    }

    /**
     * A code the screen claims is shown on it; any other is handed to the common view model.
     */
    open fun showError(error: EventError) {
        statefulReporter.reportEventError(error)
        if (handleErrorCode(error.errorCode)) {
            showError(errors, error.errorCode)
        } else {
            commonViewModel.setError(error)
        }
    }

    /**
     * Shows the code's message under the screen's message.
     */
    open fun showError(errors: CommonErrors, errorCode: String) {
        val messageView = textMessage ?: return
        messageView.setText(errors.getMessage(errorCode))
        messageView.visibility = View.VISIBLE
        AccessibilityHelper.announce(messageView, messageView.text)
    }

    open fun hidePasswordError() {
        resetErrorState()
    }

    open fun resetErrorState() {
        textMessage?.visibility = View.GONE
    }

    fun hideError() = resetErrorState()

    /**
     * Whether the screen shows this error code itself.
     */
    open fun handleErrorCode(errorCode: String): Boolean = isCaptchaError(errorCode) || handleError(errorCode)

    /**
     * Whether the code asks for the captcha again; a screen that takes one shows it.
     */
    open fun isCaptchaError(errorCode: String): Boolean = false

    open fun handleError(errorCode: String): Boolean = canHandleError(errorCode)

    open fun canHandleError(errorCode: String): Boolean = handleCustomError(errorCode)

    open fun handleCustomError(errorCode: String): Boolean = isErrorHandled(errorCode)

    open fun isErrorHandled(errorCode: String): Boolean = isFieldError(errorCode)

    open fun isFieldError(errorCode: String): Boolean = isLoginError(errorCode)

    open fun isLoginError(errorCode: String): Boolean = isOtpError(errorCode)

    open fun isOtpError(errorCode: String): Boolean = isLoginSubmittable(errorCode)

    open fun isLoginSubmittable(errorCode: String): Boolean = false

    open fun handleBackPressed(): Boolean = false

    open fun isToolbarHidden(): Boolean = false

    open fun isBackButtonHidden(): Boolean = false

    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Focuses the field and shows the keyboard, unless accessibility is on: then the message is
     * read out first and the field is left for the user to reach.
     */
    fun focusField(field: View, message: TextView?) {
        val accessibilityManager = field.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
        if (accessibilityManager?.isEnabled == true && message != null) {
            AccessibilityHelper.announce(message, message.text)
            return
        }
        field.requestFocus()
        val inputMethodManager = field.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Readies the screen's field: the message (what the field asks for, or the error that brought
     * it back) is shown under it and the field takes the focus.
     */
    fun setupInput(field: View, message: String?) {
        textMessage?.let {
            if (message != null) {
                it.text = message
                it.visibility = View.VISIBLE
            }
        }
        focusField(field, textMessage)
    }

    fun setupEditText(editText: EditText, inputType: Int) {
        editText.inputType = inputType
        editText.setSelection(editText.text.length)
    }

    val loginInputType: Int
        get() = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

    companion object {

        @JvmStatic
        fun <F : Fragment> baseNewInstance(track: BaseTrack, creator: Callable<F>): F {
            val fragment = creator.call()
            fragment.arguments = track.toBundle()
            return fragment
        }

        @JvmStatic
        fun <F : Fragment> createFragment(track: BaseTrack, creator: Callable<F>): F = baseNewInstance(track, creator)

        @JvmStatic
        fun <F : Fragment> newFragment(track: BaseTrack, creator: Callable<F>): F = baseNewInstance(track, creator)
    }
}
