/*
 * Shows the account-not-found screen for a registration track. It inflates the layout chosen by
 * the design provider and sets up the unsubscribe-mailing checkbox according to the experiments
 * schema. It also wires the continue button to a listener that receives both the fragment and that
 * checkbox. The message embeds the track's login into a localized string rendered through
 * Html.fromHtml. The view model comes from the domik component, and isErrorHandled reports false
 * for every error code.
 */
package com.yandex.passport.ui.domik.accountnotfound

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
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.ui.widget.UnsubscribeMailingViews
import com.yandex.passport.hosts.ViewUtils
import java.util.concurrent.Callable

class AccountNotFoundFragment : BaseDomikFragment<DeepLinkCallback, RegTrack>() {

    private var viewCache: HashMap<*, *>? = null

    override val statefulType: DomikStatefulReporter.Screen
        get() = DomikStatefulReporter.Screen.ACCOUNT_NOT_FOUND

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(domikComponent.domikDesignProvider.accountNotFoundLayout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val unsubscribeMailingView = view.findViewById<CheckBox>(R.id.checkbox_unsubscribe_mailing)
        UnsubscribeMailingViews.applyUnsubscribeMailing(experimentsSchema, unsubscribeMailingView)
        continueButton.setOnClickListener(ContinueClickListener(this, unsubscribeMailingView))
        val textMessage = view.findViewById<TextView>(R.id.text_message)
        // The login goes through formatForHtml before it is inserted into the template that
        // fromHtml parses.
        textMessage.text = Html.fromHtml(getString(R.string.passport_account_not_found, ViewUtils.formatForHtml(currentTrack.login)))
    }

    public override fun createViewModel(component: PassportComponent): DeepLinkCallback {
        return domikComponent.newAccountNotFoundViewModel()
    }

    override fun isErrorHandled(errorCode: String): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    companion object {

        @JvmField
        val TAG: String = AccountNotFoundFragment::class.java.canonicalName!!

        fun newInstance(regTrack: RegTrack): AccountNotFoundFragment {
            // baseNewInstance receives a factory for a fresh fragment, and its result is cast
            // back, which throws ClassCastException if it is anything other than an
            // AccountNotFoundFragment.
            return baseNewInstance(regTrack, Callable { AccountNotFoundFragment() }) as AccountNotFoundFragment
        }
    }
}
