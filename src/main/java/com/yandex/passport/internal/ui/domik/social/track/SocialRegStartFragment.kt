package com.yandex.passport.internal.ui.domik.social.track

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.internal.ui.domik.routing.DomikTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment

/**
 * The start of a social registration: asks the server whether the track's account needs one,
 * showing progress meanwhile; the view model's handlers take the flow on from the answer.
 */
class SocialRegStartFragment : BaseDomikFragment<SocialRegTrackViewModel, DomikTrack>() {

    override val reporterScreen: DomikStatefulReporter.Screen = DomikStatefulReporter.Screen.SOCIAL_REG_START

    override fun createViewModel(component: PassportComponent): SocialRegTrackViewModel =
        domikComponent.socialRegTrackViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(domikComponent.layouts.progressLayoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            viewModel.viewModel.start(currentTrack)
        }
    }
}
