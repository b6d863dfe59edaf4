package com.yandex.passport.internal.ui.domik.track

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel
import com.yandex.passport.internal.util.StringUtil
import com.yandex.passport.ui.common.EventError

/**
 * The screen where the first and last name are entered. Both are required; the next button hands
 * them on once neither is blank.
 */
abstract class DomikBaseFragment2<V : DomikBaseViewModel, T : BaseTrack> : BaseDomikFragment<V, T>() {

    lateinit var firstNameView: EditText

    lateinit var lastNameView: EditText

    var errorText: TextView? = null

    open val statefulScreen: DomikStatefulReporter.Screen
        get() = super.getStatefulReporterScreen()

    override fun getStatefulReporterScreen(): DomikStatefulReporter.Screen = statefulScreen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        firstNameView = view.findViewById(R.id.edit_first_name)
        lastNameView = view.findViewById(R.id.edit_last_name)
        errorText = view.findViewById(R.id.text_error)
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.button_next)?.setOnClickListener { fillNames() }
    }

    override fun onDestroyView() {
        errorText = null
        super.onDestroyView()
    }

    /**
     * Hands on the names as typed, without the blanks at their ends; a blank name is shown as an
     * error instead.
     */
    fun fillNames() {
        statefulReporter.reportNextPressed()
        val firstName = StringUtil.strip(firstNameView.text.toString())
        val lastName = StringUtil.strip(lastNameView.text.toString())
        when {
            firstName.isEmpty() -> showError(EventError("first_name.empty"))
            lastName.isEmpty() -> showError(EventError("last_name.empty"))
            else -> onNamesEntered(firstName, lastName)
        }
    }

    protected abstract fun onNamesEntered(firstName: String, lastName: String)

    override fun isFieldError(errorCode: String): Boolean =
        errorCode.contains("first_name") || errorCode.contains("last_name") || super.isFieldError(errorCode)

    companion object {
        /** The screen's scroll view, which [ScrollToBottomRunnable] scrolls down to a view. */
        @JvmStatic
        fun getScrollView(fragment: DomikBaseFragment2<*, *>): ScrollView = checkNotNull(fragment.scrollView)
    }
}
