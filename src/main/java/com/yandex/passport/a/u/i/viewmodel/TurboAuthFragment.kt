/*
 * Shows only a progress layout while it starts authorization from the turbo auth parameters
 * carried in the current track. On first creation it takes the phone number, or the e-mail when
 * there is none, writes that value into the track as the phone number and asks the view model to
 * authorize the result. The view model is the one held by the Domik component rather than a new
 * instance. Every error code is reported as handled by this screen.
 */
package com.yandex.passport.a.u.i.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import java.util.concurrent.Callable

class TurboAuthFragment : BaseDomikFragment<DomikViewModel, AuthTrack>() {
    override val screen: DomikStatefulReporter.Screen
        get() = DomikStatefulReporter.Screen.TURBO_AUTH


    override fun isErrorHandled(errorCode: String) = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(domikComponent.layouts.progressLayoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only on a fresh start; after recreation saved state exists, so authorization is not
        // requested a second time.
        if (savedInstanceState == null) {
            // Falls back to the e-mail when the turbo auth params carry no phone number
            val login: String? = currentTrack.properties.turboAuthParams?.phoneNumber
                                ?: currentTrack.properties.turboAuthParams?.email
            // login is null when both values are missing, and it is still passed to
            // withPhoneNumber as is.
            viewModel.authorizeCurrentTrack(currentTrack.withPhoneNumber(login))
        }
    }

    override fun createViewModel(component: PassportComponent): DomikViewModel {
        return domikComponent.viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(track: AuthTrack): TurboAuthFragment =
            baseNewInstance(track, Callable { TurboAuthFragment() }) as TurboAuthFragment
    }
}
