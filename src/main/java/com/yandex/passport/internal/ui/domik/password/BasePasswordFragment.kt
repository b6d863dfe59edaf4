/*
 * Password screens share the field and the next button set up here, and each subclass decides in
 * submitPassword what to do with the text. Error codes that mention a password are claimed, so
 * they are shown on this screen rather than passed to the common view model.
 */
package com.yandex.passport.internal.ui.domik.password

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.yandex.passport.R
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel

/**
 * The screen where a password is entered; the next button hands it on as typed.
 */
abstract class BasePasswordFragment<V : DomikBaseViewModel, T : BaseTrack> : BaseDomikFragment<V, T>() {

    lateinit var editPassword: EditText

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The field is bound before the base onViewCreated runs, so it already exists when that
        // call reports the screen.
        editPassword = view.findViewById(R.id.edit_password)
        super.onViewCreated(view, savedInstanceState)
        // A layout without this button gets no listener, and no crash.
        view.findViewById<View>(R.id.button_next)?.setOnClickListener {
            statefulReporter.reportNextPressed()
            submitPassword(editPassword.text.toString())
        }
    }

    protected abstract fun submitPassword(password: String)

    /**
     * For example, a code containing "password" is claimed here. Any other code goes down the base
     * chain, which claims none unless a subclass overrides it.
     */
    override fun isFieldError(errorCode: String): Boolean = errorCode.contains("password") || super.isFieldError(errorCode)
}
