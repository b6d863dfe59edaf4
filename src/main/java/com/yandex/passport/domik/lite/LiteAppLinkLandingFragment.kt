/*
 * Landing screen of the lite-account app-link flow. It shows the host application's icon and then
 * starts authorizing the current track through the view model's registrationSender, with no user
 * action needed. The layout and the view model both come from liteComponent. The screen claims no
 * error codes.
 */
package com.yandex.passport.domik.lite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.internal.ui.domik.LiteTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.hosts.AppIconUtils

internal class LiteAppLinkLandingFragment : BaseDomikFragment<LiteRegistrationViewModel, LiteTrack>() {

    override fun getStatefulReporterScreen(): DomikStatefulReporter.Screen {
        return DomikStatefulReporter.Screen.LITE_ACCOUNT_APPLINK_LANDING
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(liteComponent.layouts.appLinkLandingLayoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireContext throws if the fragment is detached. That cannot happen here, since
        // onViewCreated runs only while the fragment is attached.
        val appIcon = AppIconUtils.getAppIcon(requireContext())
        val icon = view.findViewById<ImageView>(R.id.passport_application_icon)
        icon.setImageDrawable(appIcon)

        // Progress is shown and the current track polled as soon as the view exists, without
        // waiting for user input.
        viewModel.registrationSender.run {
            showProgress()
            // Because this call sits in onViewCreated, authorization starts again every time the
            // view is recreated, for example when the fragment comes back from the back stack.
            authorize(currentTrack)
        }
    }

    override fun createViewModel(component: PassportComponent): LiteRegistrationViewModel {
        return liteComponent.liteRegistrationViewModel
    }

    /**
     * Returns false for every error code, so this screen claims none of them.
     */
    override fun handleErrorCode(errorCode: String): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        @JvmField
        val TAG: String = LiteAppLinkLandingFragment::class.java.canonicalName!!

        fun newInstance(track: LiteTrack): LiteAppLinkLandingFragment {
            // The track goes to baseNewInstance together with a factory for the bare fragment, and
            // the result is cast back to this class.
            return baseNewInstance(track) { LiteAppLinkLandingFragment() } as LiteAppLinkLandingFragment
        }
    }
}
