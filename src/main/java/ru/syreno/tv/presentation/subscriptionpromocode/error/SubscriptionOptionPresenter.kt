/*
 * Binds a subscription option and its benefits into a decorated card for a snippet row. The base
 * presenter handles decoration and click dispatch. This class supplies the content layout, accepts
 * only SubscriptionOptionWithBenefits items and creates the ViewHolder. On each bind the
 * ViewHolder fills the title and offer texts, shows up to four benefit rows styled by their active
 * state, and sets a plus badge bitmap that is drawn once per holder and then reused.
 */
package ru.syreno.tv.presentation.subscriptionpromocode.error

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import app.config.SubscriptionBenefit
import app.android.res.getDrawableCompat
import app.callbacks2.SubscriptionOptionWithBenefits
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdContentSnippetPresenter
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator
import ru.syreno.tv.utils.BadgeDrawableFactory
import ru.syreno.tv.utils.RadialGradientDrawable
import ru.syreno.tv.utils.roundDrawable
import ru.syreno.tv.utils.setVisibleOrInvisible
import ru.syreno.zeasn.tv.R

class SubscriptionOptionPresenter<D : BaseHdSnippetDecorator>(
    decorate: (Context) -> D,
    onFocus: ((SubscriptionOptionWithBenefits, View, Boolean) -> Unit)?,
    onClick: ((SubscriptionOptionWithBenefits) -> Unit)?,
) : BaseHdContentSnippetPresenter<SubscriptionOptionWithBenefits, D>(decorate, null, onClick) {

    @LayoutRes
    override fun getLayoutId(): Int = R.layout.hd_subscription_option_content

    override fun matches(item: Any): Boolean = item is SubscriptionOptionWithBenefits

    override fun createViewHolder(decoratorView: D) = ViewHolder<D>(decoratorView)

    class ViewHolder<D : BaseHdSnippetDecorator>(decorator: D) :
        BaseHdContentSnippetPresenter.ViewHolder<SubscriptionOptionWithBenefits, D>(decorator) {

        private val title = decorator.content.findViewById<TextView>(R.id.title)

        private val offerText = decorator.content.findViewById<TextView>(R.id.offerText)

        private val offerSubtext = decorator.content.findViewById<TextView>(R.id.offerSubtext)

        // The benefit rows and the plus icon are searched for in the whole decorator tree, while
        // the texts above are searched for only in its content view.
        private val benefit1 = decorator.findViewById<TextView>(R.id.benefit1)

        private val benefit2 = decorator.findViewById<TextView>(R.id.benefit2)

        private val benefit3 = decorator.findViewById<TextView>(R.id.benefit3)

        private val benefit4 = decorator.findViewById<TextView>(R.id.benefit4)

        private val plusIcon = decorator.findViewById<ImageView>(R.id.plus)

        // Built lazily on the first bind and kept for the holder's lifetime. It is a 36×36 bitmap
        // holding a radial gradient with rounded corners, with the plus icon inset by 6 on every
        // side. That inset places the icon in the 24×24 square from (6,6) to (30,30).
        private val circlePlusBackgroundDrawable: Bitmap by lazy {
            val context = decorator.context
            val start = BadgeDrawableFactory.primaryStartPoint
            val size = 36
            val padding = 6
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply {
                with(Canvas(this)) {
                    // Alpha 0 clears the bitmap to fully transparent, so the rounded corners stay
                    // see-through.
                    drawARGB(0, 255, 255, 255)
                    val drawable = RadialGradientDrawable(
                        BadgeDrawableFactory.labelStartPoint,
                        0.9662F,
                        *BadgeDrawableFactory.tertiaryStops
                    )
                    // The rounded gradient covers the whole bitmap, because width and height here
                    // are the bitmap's own.
                    drawable.roundDrawable(25).apply {
                        setBounds(0, 0, width, height)
                        draw(this@with)
                    }
                    // Throws if the plus drawable cannot be resolved.
                    context.getDrawableCompat(R.drawable.ic_plus_label_small)!!.apply {
                        setBounds(padding, padding, size - padding, size - padding)
                        draw(this@with)
                    }
                }
            }
        }

        override fun bindItem(item: SubscriptionOptionWithBenefits) {
            val subscriptionOptionWithBenefits = item as SubscriptionOptionWithBenefits
            // The base bind runs first, before the option-specific views are filled.
            super.bindItem(subscriptionOptionWithBenefits)

            val subscriptionOptionData = subscriptionOptionWithBenefits.subscriptionOption
            val benefits = subscriptionOptionWithBenefits.benefits

            with(subscriptionOptionData) {
                title.text = name
                this@ViewHolder.offerText.text = offerText
                this@ViewHolder.offerSubtext.text = offerSubtext

                // Each slot takes the benefit at its index, or null when the list is shorter. With
                // two benefits, for example, benefit3 and benefit4 are hidden. Benefits past the
                // fourth are not shown.
                benefits.run {
                    bindBenefit(benefit1, getOrNull(0))
                    bindBenefit(benefit2, getOrNull(1))
                    bindBenefit(benefit3, getOrNull(2))
                    bindBenefit(benefit4, getOrNull(3))
                }

                // The same cached bitmap is set on every bind.
                plusIcon.setImageBitmap(circlePlusBackgroundDrawable)
            }
        }

        // A null benefit hides the view and leaves its earlier text and icon untouched. A non-null
        // benefit sets the text, the icon and the color, then shows the view.
        private fun bindBenefit(view: TextView, item: SubscriptionBenefit?) {
            if (item == null) {
                view.setVisibleOrInvisible(false)
            } else {
                view.text = item.labelText
                val benefitIconId: Int
                val benefitTextColorId: Int
                // Only an explicit true counts as active; both false and null take the inactive
                // branch.
                if (item.activeState == true) {
                    benefitIconId = R.drawable.selector_subscription_active_benefit
                    benefitTextColorId = R.color.selector_subscription_option_button_benefit_active_text
                } else {
                    benefitIconId = R.drawable.ic_subscription_inactive_benefit
                    benefitTextColorId = R.color.selector_subscription_option_button_benefit_inactive_text
                }
                // The icon goes in the start or left slot at its intrinsic size.
                view.setCompoundDrawablesWithIntrinsicBounds(view.context.getDrawableCompat(benefitIconId), null, null, null)
                view.setTextColor(ContextCompat.getColorStateList(view.context, benefitTextColorId))
                view.setVisibleOrInvisible(true)
            }
        }
    }
}
