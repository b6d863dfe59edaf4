/*
 * Hosts a social-network sign-in inside the Domik activity behind a bare progress bar. newInstance
 * stores the login properties, network configuration, relogin flag and optional account in the
 * arguments. obtainViewModel reads them back and lets SocialLoginFactory produce the view model.
 * Observers on that view model start the network's activity and handle its action events, activity
 * results are forwarded to it, and both the account and any errors are handed to the Domik router.
 */
package com.yandex.passport.internal.ui.social

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.yandex.passport.a.u.l.loginmethods.BaseLoginViewModel
import com.yandex.passport.a.u.social.AccountObserver
import com.yandex.passport.a.u.social.ActivityStartObserver
import com.yandex.passport.a.u.social.SocialLoginFactory
import com.yandex.passport.account.LoginProperties
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.account.SocialConfiguration
import com.yandex.passport.api.PassportLoginAction
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.internal.ui.domik.DomikActivity
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.fragment.BaseFragment
import com.yandex.passport.ui.common.EventError

/**
 * The sign-in through a social network: its method (the factory's, by the network's
 * configuration) starts the network's page, and the account it signs in ends the flow; an error
 * goes back to the login, which shows it. Progress shows while the sign-in runs.
 */
class SocialAuthFragment : BaseFragment<BaseLoginViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context)

    /**
     * The argument keys must match those written by newInstance. A missing social-type throws,
     * while a missing master account is passed as null.
     */
    override fun obtainViewModel(component: PassportComponent): BaseLoginViewModel {
        val arguments = requireArguments()
        return SocialLoginFactory(
            LoginProperties.fromBundle(arguments), arguments.getParcelable<SocialConfiguration>("social-type")!!,
            component.clientChooser, component.loginHelper, component.socialReporter, component.accountsSource,
            requireContext(), arguments.getBoolean("is-relogin"), arguments.getParcelable("master-account"), null
        ).createActionWithNativeFallback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.showActivityInfo.observeOnce(viewLifecycleOwner, ActivityStartObserver<Any>(this))
        viewModel.actionEvents.observeSafely(viewLifecycleOwner, AccountObserver<Any>(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every activity result is passed to the view model with its request code unchanged; none
        // is handled here.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Loading is not toggled, because the view is only a progress bar that stays visible
     * throughout.
     */
    override fun setLoading(isLoading: Boolean) {}

    /**
     * The host must be a DomikActivity; any other activity makes this cast throw
     * ClassCastException.
     */
    override fun handleEvent(event: EventError) {
        (requireActivity() as DomikActivity).domikComponent.domikRouter.handleEventError(event)
    }

    companion object {

        /**
         * canonicalName is non-null for this named top-level class, so the assertion holds.
         */
        @JvmField
        val TAG: String = SocialAuthFragment::class.java.canonicalName!!

        /** The account the network signed in ends the sign-in. */
        @JvmStatic
        fun handleAccount(fragment: SocialAuthFragment, account: MasterAccount) {
            (fragment.requireActivity() as DomikActivity).domikComponent.domikRouter
                .finishWithResult(DomikResult.create(account, null, PassportLoginAction.EMPTY))
        }

        /**
         * The login properties' bundle is the base, or an empty bundle when toBundle returns null,
         * and the social keys are added on top of it.
         */
        fun newInstance(
            loginProperties: LoginProperties,
            configuration: SocialConfiguration,
            isRelogin: Boolean,
            masterAccount: MasterAccount?
        ): SocialAuthFragment {
            val arguments = loginProperties.toBundle() ?: Bundle()
            arguments.putParcelable("social-type", configuration)
            arguments.putBoolean("is-relogin", isRelogin)
            arguments.putParcelable("master-account", masterAccount)
            return SocialAuthFragment().also { it.arguments = arguments }
        }
    }
}
