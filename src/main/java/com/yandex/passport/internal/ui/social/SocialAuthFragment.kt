package com.yandex.passport.internal.ui.social

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.yandex.passport.account.LoginProperties
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.account.SocialConfiguration

/**
 * The sign-in through a social network: it holds the network's configuration, whether an
 * account logs in again and that account, and shows progress while the sign-in runs.
 */
class SocialAuthFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context)

    companion object {

        @JvmField
        val TAG: String = SocialAuthFragment::class.java.canonicalName!!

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
