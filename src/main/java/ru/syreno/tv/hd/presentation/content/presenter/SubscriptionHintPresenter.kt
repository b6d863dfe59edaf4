/*
 * Fills a subscription hint from a PurchaseSvod action, showing an offer line and a subtext line.
 * Because the presenter is typed to PurchaseSvod, no cast is needed. Each value is passed straight
 * to setTextOrHide.
 */
package ru.syreno.tv.hd.presentation.content.presenter

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import ru.syreno.domain.model.HdContentAction
import ru.syreno.tv.utils.setTextOrHide
import ru.syreno.zeasn.tv.R

class SubscriptionHintPresenter(view: ViewGroup) : BaseHintPresenter<HdContentAction.PurchaseSvod>(view) {

    @LayoutRes
    override val layoutId: Int = R.layout.hd_layout_content_action_hint_subscription

    private val offerText by lazy { layout.findViewById<TextView>(R.id.subscriptionOfferText) }
    private val offerSubtext by lazy { layout.findViewById<TextView>(R.id.subscriptionOfferSubtext) }

    override fun bindAction(action: HdContentAction.PurchaseSvod) {
        offerText.setTextOrHide(action.offerText)
        offerSubtext.setTextOrHide(action.offerSubtext)
    }
}
