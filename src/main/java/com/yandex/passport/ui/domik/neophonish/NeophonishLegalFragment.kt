/*
 * Shows the legal-terms screen on the neophonish registration path, with a checkbox for
 * unsubscribing from mailings. Once the view is created, experimentsSchema configures the
 * checkbox, and the next button gets an UnsubscribeClickListener holding this fragment and that
 * checkbox. The view model comes from domikComponent's unsubscribeViewModel, and newInstance
 * passes the RegTrack through baseNewInstance.
 */
package com.yandex.passport.ui.domik.neophonish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import com.yandex.passport.R
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.ui.widget.UnsubscribeMailingViews
import com.yandex.passport.internal.analytics.DomikStatefulReporter

class NeophonishLegalFragment : BaseDomikFragment<UnsubscribeViewModel, RegTrack>() {

    override val statefulType: DomikStatefulReporter.Screen
        get() = DomikStatefulReporter.Screen.NEOPHONISH_LEGAL

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutId = domikComponent.layouts.legalLayoutId
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val checkBox = view.findViewById<CheckBox>(R.id.checkbox_unsubscribe_mailing)
        UnsubscribeMailingViews.applyUnsubscribeMailing(experimentsSchema, checkBox)
        nextButton.setOnClickListener(UnsubscribeClickListener(this, checkBox))
        // setupView runs last, after the checkbox and the next button are wired.
        setupView(view)
    }

    override fun createViewModel(
        component: PassportComponent
    ): UnsubscribeViewModel = domikComponent.unsubscribeViewModel

    /**
     * No error code is claimed here; every code returns false.
     */
    override fun handleError(errorCode: String) = false

    /**
     * Only delegates to the base class; no extra cleanup.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        val TAG: String = NeophonishLegalFragment::class.java.canonicalName!!
        fun newInstance(regTrack: RegTrack): NeophonishLegalFragment =
            baseNewInstance(regTrack) { NeophonishLegalFragment() }
    }
}
