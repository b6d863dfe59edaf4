/*
 * Shows the registration step where the user chooses a password. On view creation it hides the
 * legal text when the track marks the mailing unsubscribe option as hidden. It also sets up the
 * unsubscribe checkbox from the experiments schema and the track's saved value. Submitting copies
 * the checkbox state and the password into a new track and hands it to the view model's
 * registrationRouter.
 */
package com.yandex.passport.ui.domik.password

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.internal.preferences.ExperimentsSchema
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.UnsubscribeMailing
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.ui.widget.UnsubscribeMailingViews

/**
 * UI архитектура для ввода пароля на странице регистрации.
 */
class PasswordFragment : DomikPageFragment<PasswordViewModel, RegTrack>() {

    /**
     * Kept as a field because submitPassword reads its checked state after view setup.
     */
    private lateinit var checkBoxUnsubscribeMailing: CheckBox

    override fun getScreen(): DomikStatefulReporter.Screen = DomikStatefulReporter.Screen.CHOOSE_PASSWORD

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val textLegal = view.findViewById<TextView>(R.id.text_legal)
        checkBoxUnsubscribeMailing = view.findViewById(R.id.checkbox_unsubscribe_mailing)
        textLegal.visibility = if (currentTrack.isUnsubscribeMailingHidden) View.GONE else View.VISIBLE
        val schema: ExperimentsSchema = experimentsSchema
        UnsubscribeMailingViews.applyUnsubscribeMailing(schema, checkBoxUnsubscribeMailing, currentTrack.unsubscribeMailing)
    }

    override fun createComponent(component: PassportComponent) =
        domikComponent.passwordViewModel

    override fun submitPassword(password: String) {
        // The router receives a track built from currentTrack, with both the checkbox state and
        // the password applied.
        viewModel.registrationRouter.processTrack(
            currentTrack
                .withUnsubscribeMailing(UnsubscribeMailing.factory.create(checkBoxUnsubscribeMailing))
                .withPassword(password)
        )
    }

    companion object FACTORY {
        private val TAG: String = PasswordFragment::class.java.canonicalName!!

        /**
         * baseNewInstance gets the track and a lambda that builds the fragment; the cast gives
         * create a PasswordFragment return type.
         */
        fun create(regTrack: RegTrack) =
            BaseDomikFragment.baseNewInstance(regTrack) { PasswordFragment() } as PasswordFragment
    }
}
