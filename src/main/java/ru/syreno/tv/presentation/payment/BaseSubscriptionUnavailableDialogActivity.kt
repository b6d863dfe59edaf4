/*
 * Shows a dialog-style screen for a subscription that is unavailable. It sets a fixed layout, then
 * replaces the layout's image with the drawable mapped in drawableByProvider to the option title
 * that the FilmPurchaseViewModel publishes.
 */
package ru.syreno.tv.presentation.payment

import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.error.SubscriptionGroups
import app.state2.ResourceState
import ru.syreno.tv.presentation.base.BaseActivity
import ru.syreno.zeasn.tv.R
import app.callbacks2.FilmPurchaseViewModel

abstract class BaseSubscriptionUnavailableDialogActivity : BaseActivity() {

    abstract val viewModel: FilmPurchaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_unavailable_dialog)

        findViewById<ImageView>(R.id.subscriptionUnavailableImage).apply {
            val titleLiveData = viewModel.optionTitle
            // The activity is the lifecycle owner. A null state, null content or key missing from
            // the map leaves the image as the layout defines it.
            titleLiveData.observe(this@BaseSubscriptionUnavailableDialogActivity,
                Observer<ResourceState<String>?> { value ->
                    drawableByProvider[value?.content]?.let { setImageResource(it) }
                })
        }
    }

    companion object {

        @JvmField
        val drawableByProvider: Map<String, Int> = mapOf(
            *SubscriptionGroups.plusGroup.map { it to R.drawable.img_subscription_ya_plus }.toTypedArray(),
            *SubscriptionGroups.kinopoiskGroup.map { it to R.drawable.img_subscription_ya_plus }.toTypedArray(),
            "YA_PLUS_SUPER" to R.drawable.img_subscription_ya_plus,
            "YA_PREMIUM" to R.drawable.img_subscription_ya_premium
        )
    }
}
