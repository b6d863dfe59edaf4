/*
 * Shows the registration password-creation screen and registers the account once a login and
 * password pass validation. onViewCreated sets the legal text's visibility and prepares the
 * unsubscribe-mailing checkbox from the current track. onValidationResult reads that checkbox
 * later, so it depends on onViewCreated having run first. It then passes the track, extended with
 * the mailing choice, login and password, to the domik controller's register.
 */
package com.yandex.passport.a.u.i.registration

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.yandex.passport.R
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.UnsubscribeMailing
import com.yandex.passport.internal.ui.domik.track.BaseLoginFragment
import com.yandex.passport.ui.widget.UnsubscribeMailingViews
import java.util.concurrent.Callable

class PasswordCreationFragment : BaseLoginFragment<RegistrationComponent, RegTrack>() {
    /**
     * Set in onViewCreated and read in onValidationResult; reading it before the view is created
     * throws an uninitialized-property error.
     */
    private lateinit var checkBoxUnsubscribeMailing: CheckBox

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val textLegal = view.findViewById<TextView>(R.id.text_legal)
        checkBoxUnsubscribeMailing = view.findViewById(R.id.checkbox_unsubscribe_mailing)
        // Скрываем юзерюгу если нужно
        textLegal.visibility = if (currentTrack.isLegalHidden) View.GONE else View.VISIBLE
        UnsubscribeMailingViews.applyUnsubscribeMailing(experimentsSchema, checkBoxUnsubscribeMailing, currentTrack.unsubscribeMailing)
    }

    override fun createViewModel(component: PassportComponent): RegistrationComponent {
        return domikComponent.registrationComponent
    }

    override fun getStatefulReporterScreen(): DomikStatefulReporter.Screen {
        return DomikStatefulReporter.Screen.PASSWORD_CREATION
    }

    /**
     * The mailing choice is built from the checkbox as it stands when validation succeeds, so a
     * toggle made on this screen is what gets registered.
     */
    override fun onValidationResult(login: String, password: String) {
        viewModel.domikController.register(
            currentTrack.withUnsubscribeMailing(UnsubscribeMailing.factory.create(checkBoxUnsubscribeMailing))
                .withLogin(login)
                .withPassword(password)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    fun clearViews() {
        // This fragment caches no views, so there is nothing to release.
    }

    companion object {
        /**
         * canonicalName is nullable for local or anonymous classes; the !! relies on this being a
         * named class.
         */
        private val TAG: String = PasswordCreationFragment::class.java.canonicalName!!

        fun getTag(): String {
            return TAG
        }

        fun newInstance(regTrack: RegTrack): PasswordCreationFragment {
            // The Callable supplies the new fragment, and the cast narrows the base result back to
            // this type.
            return BaseDomikFragment.baseNewInstance(regTrack, Callable { PasswordCreationFragment() }) as PasswordCreationFragment
        }
    }
}
