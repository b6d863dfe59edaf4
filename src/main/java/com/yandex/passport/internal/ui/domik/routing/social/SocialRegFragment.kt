/*
 * Runs a social registration as soon as its screen first appears, with nothing for the user to
 * enter. The view is only a progress layout, and the view model's registration controller receives
 * the track together with the track's first name and login.
 */
package com.yandex.passport.internal.ui.domik.routing.social

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.internal.ui.domik.routing.DomikTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment

/**
 * Completes the social registration with the name and login the track already holds, showing
 * progress meanwhile; the router takes the flow on from the result.
 */
class SocialRegFragment : BaseDomikFragment<SocialRegViewModel, DomikTrack>() {

    override val reporterScreen: DomikStatefulReporter.Screen = DomikStatefulReporter.Screen.SOCIAL_REG_CHOOSE_LOGIN

    override fun createViewModel(component: PassportComponent): SocialRegViewModel = domikComponent.socialRegViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(domikComponent.layouts.progressLayoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs only on the first creation. After a recreation the saved state is non-null, so
        // the request already started is not sent again. A missing first name or login is passed
        // as an empty string.
        if (savedInstanceState == null) {
            viewModel.regController.start(currentTrack, currentTrack.firstName.orEmpty(), currentTrack.login.orEmpty())
        }
    }
}
