/*
 * Intro screen of the lite-account flow. It inflates a layout chosen by liteComponent, shows a
 * message built from the track's email, and sets up an unsubscribe-mailing checkbox according to
 * the experiments schema. The action button's click goes to UnsubscribeMailingClickListener, which
 * is built with this fragment and that checkbox. submitAuthAction launches the view model's
 * magicLinkSender with a track that carries the chosen option. The view model comes from
 * liteComponent; the PassportComponent passed to createViewModel is not used for it.
 */
package com.yandex.passport.domik.lite

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.di.component.PassportComponent
import com.yandex.passport.internal.ui.domik.LiteTrack
import com.yandex.passport.internal.ui.domik.UnsubscribeMailing
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.ui.widget.UnsubscribeMailingViews
import com.yandex.passport.hosts.ViewUtils

public class LiteAccountIntroFragment : BaseDomikFragment<MagicLinkViewModel, LiteTrack>() {

    override fun getStatefulReporterScreen(): DomikStatefulReporter.Screen {
        return DomikStatefulReporter.Screen.LITE_ACCOUNT_INTRO
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(liteComponent.layouts.accountIntroLayoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The email passes through ViewUtils.escapeHtml before it is put into the resource string,
        // and the result is then parsed as HTML by Html.fromHtml.
        val textMessage = Html.fromHtml(getString(R.string.passport_lite_intro_text, ViewUtils.escapeHtml(currentTrack.email)))
        val textView = view.findViewById<TextView>(R.id.text_message)
        textView.setText(textMessage)

        val checkBoxUnsubscribeMailing = view.findViewById<CheckBox>(R.id.checkbox_unsubscribe_mailing)
        UnsubscribeMailingViews.applyUnsubscribeMailing(experimentsSchema, checkBoxUnsubscribeMailing)

        // The listener is built with the same checkbox instance that was configured just above.
        actionButton.setOnClickListener(UnsubscribeMailingClickListener(this, checkBoxUnsubscribeMailing))
    }

    override fun createViewModel(component: PassportComponent): MagicLinkViewModel {
        return liteComponent.magicLinkViewModel
    }

    /**
     * Launches the return-path flow with the track carrying the chosen unsubscribe option.
     */
    fun submitAuthAction(unsubscribeMailing: UnsubscribeMailing) {
        // currentTrack is not reassigned here, so only the launched track carries the unsubscribe
        // option.
        viewModel.magicLinkSender.launch(
            currentTrack.withUnsubscribeMailing(unsubscribeMailing)
        )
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
        val TAG: String = LiteAccountIntroFragment::class.java.canonicalName!!

        fun newInstance(track: LiteTrack): LiteAccountIntroFragment {
            // The track goes to baseNewInstance together with a factory for the bare fragment, and
            // the result is cast back to this class.
            return baseNewInstance(track) { LiteAccountIntroFragment() } as LiteAccountIntroFragment
        }
    }
}
