/*
 * Holds a poster image for the subscription bundle payment success screen, looked up once on first
 * use.
 */
package ru.syreno.tv.presentation.payment.success

import android.view.View
import android.widget.ImageView
import ru.syreno.zeasn.tv.R

class SubscriptionBundlePaymentSuccessPresenter(view: View) : BaseBundlePaymentSuccessPresenter(view) {
    val posterImage: ImageView by lazy { view.findViewById<ImageView>(R.id.subscriptionPoster) }
}
