/*
 * Holds the views shared by the two bundle success presenters. The title and description are
 * looked up lazily in the given view, and a plus-label badge drawable serves as the fallback
 * subscription poster.
 */
package ru.syreno.tv.presentation.payment.success

import android.view.View
import android.widget.TextView
import ru.syreno.tv.utils.BadgeDrawableFactory
import ru.syreno.zeasn.tv.R

/**
 * Общие вещи Subscription и Film bundle payment success UI
 */
open class BaseBundlePaymentSuccessPresenter(
    view: View
) {
    val subscriptionPoster by lazy { BadgeDrawableFactory.createPlusLabelDrawable(view.context) }

    val title: TextView by lazy {
        view.findViewById(R.id.title)
    }

    val description: TextView by lazy {
        view.findViewById(R.id.description)
    }
}
