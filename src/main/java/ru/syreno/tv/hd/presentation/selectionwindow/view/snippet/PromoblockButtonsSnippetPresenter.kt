/*
 * Builds the promo-block button row for the current item and pushes it into a BaseButtonsGroup,
 * reporting focus and click events back through two listeners with the item and button type.
 * setButtons picks which button types to show, wraps each one with createButtonInfoBuilder, and
 * hands the list to the group together with the last focused index. The subscription and favorites
 * views are inflated once, on first use, and then reused, so their initial content reflects item
 * at that moment and item should be set before the first setButtons. updateFavoriteState writes
 * the new favorite flag back into item and lays out the favorites button again, with an optional
 * 200 ms bounds transition.
 */
package ru.syreno.tv.hd.presentation.selectionwindow.view.snippet

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import app.animation.ButtonItem
import purchases.findCheapestSvodOption
import app.android.res.getColorCompat
import app.android.res.getDimensionPixelSize

import ru.syreno.tv.presentation.base.view.BaseButtonsGroup
import ru.syreno.tv.presentation.base.view.InnerFocusFrameLayout
import ru.syreno.tv.utils.BadgeDrawableFactory
import ru.syreno.tv.utils.RoundedDrawable
import ru.syreno.tv.utils.connect
import ru.syreno.tv.utils.findParent
import ru.syreno.tv.utils.inflateLayout
import ru.syreno.tv.utils.lazyNoSync
import ru.syreno.tv.utils.setImageOrHide as setDrawableOrHide
import ru.syreno.tv.utils.updateConstraintSet

import ru.syreno.domain.model.PromoblockItem
import ru.syreno.zeasn.tv.R

class PromoblockButtonsSnippetPresenter(
    private val buttonsGroup: BaseButtonsGroup,
    private val restoreFocus: Boolean
) {
    /**
     * Read when buttons are built and again each time a focus or click event fires; events that
     * arrive while it is null are dropped. updateFavoriteState replaces it with a copy.
     */
    var item: PromoblockItem? = null

    /**
     * Called with the button view, the current item, the button's type and whether focus was
     * gained or lost.
     */
    var focusChangeListener: ((View, PromoblockItem, PromoblockItem.ButtonType, Boolean) -> Unit)? = null
    var buttonClickListener: ((PromoblockItem, PromoblockItem.ButtonType) -> Unit)? = null

    private val buttonsContext get() = buttonsGroup.context

    /**
     * Selector tint for the favorites icon in the active state, so its colour follows the view
     * state; the inactive state uses a single white colour instead.
     */
    private val activeIconTint = ContextCompat.getColorStateList(buttonsContext, R.color.hd_selector_promoblock_button_content_color)
    private val inactiveIconColor = buttonsContext.getColorCompat(R.color.ui_kit_white)
    private val plusBackgroundDrawable: RoundedDrawable by lazyNoSync {
        BadgeDrawableFactory.createPrimaryRoundedDrawable(
            cornerRadius = buttonsContext.getDimensionPixelSize(R.dimen.corner_radius_large)
        )
    }
    /**
     * Its text is chosen once, from the cheapest SVOD option available when the view is first
     * accessed: trial text if a trial is available, purchase text otherwise, and an empty string
     * when there is no item or no option. Later changes to item do not update the cached view.
     */
    private val subscriptionButtonView: AppCompatButton by lazyNoSync {
        (buttonsGroup.inflateLayout(R.layout.hd_layout_promoblock_subscription_button) as AppCompatButton).apply {
            background = plusBackgroundDrawable
            val option = item?.purchaseOptions?.findCheapestSvodOption()
            text = if (option != null) {
                buttonsContext.getString(
                    if (option.isTrialAvailable) R.string.hd_promoblock_subscription_trial
                    else R.string.hd_promoblock_subscription_purchase
                )
            } else ""
        }
    }
    /**
     * Reads isFavorite only once, treats a missing item as not favorite, and applies the matching
     * layout without animation.
     */
    val favoriteButtonView: ConstraintLayout by lazyNoSync {
        val isInFavorites = item?.isFavorite ?: false
        (buttonsGroup.inflateLayout(R.layout.hd_layout_promoblock_favorites_button) as ConstraintLayout).apply {
            updateFavoriteState(this, isInFavorites, animate = false)
        }
    }

    /**
     * Child index in buttonsGroup of the button that last changed focus, -1 until one has. It is
     * passed back to the group so focus can be restored when the buttons are rebuilt.
     */
    var focusedIndex: Int = -1

    /**
     * Attaches focus and click handlers that tag events with type. focusedIndex is updated when
     * focus is lost as well as when it is gained.
     */
    private fun createButtonInfoBuilder(
        type: PromoblockItem.ButtonType, block: ButtonItem.ButtonFactory.() -> ButtonItem.ButtonBuilder
    ) = ButtonItem.factory.block().apply {
        setOnFocus { button, hasFocus ->
            val item = item ?: return@setOnFocus
            focusedIndex = buttonsGroup.indexOfChild(button)
            focusChangeListener?.invoke(button, item, type, hasFocus)
        }
        setOnClick {
            val item = item ?: return@setOnClick
            buttonClickListener?.invoke(item, type)
        }
    }

    /**
     * With filterButtons false, every type in item.buttonTypes is shown, in the item's own order.
     */
    fun setButtons(filterButtons: Boolean) {
        val item = item

        // При наличии анонса оставляем только избранное, иначе — основные кнопки
        val movieOrSerialButtons = when {
            item == null -> emptyList()
            !filterButtons -> item.buttonTypes
            // For example, buttonTypes [WATCH, ABOUT, FAVORITES] become [WATCH] without an
            // announce and [FAVORITES] with one. The filter keeps the item's order, not the order
            // of the companion lists.
            item.watchingOption?.announce == null -> item.buttonTypes.filter { it in mainButtonTypes }
            else -> item.buttonTypes.filter { it in favoritesButtonTypes }
        }

        movieOrSerialButtons
            .map { type ->
                when (type) {
                    PromoblockItem.ButtonType.WATCH -> createButtonInfoBuilder(PromoblockItem.ButtonType.WATCH) {
                        withLayoutRes(R.layout.hd_layout_promoblock_watch_button)
                    }

                    // Text-only button whose label depends on isMovie; a null item falls back to
                    // the serial text.
                    PromoblockItem.ButtonType.ABOUT -> createButtonInfoBuilder(PromoblockItem.ButtonType.ABOUT) {
                        withTextRes(
                            if (item?.isMovie == true) R.string.hd_promoblock_about_movie_button_text
                            else R.string.hd_promoblock_about_serial_button_text
                        )
                    }

                    PromoblockItem.ButtonType.OFFER -> {
                        createButtonInfoBuilder(PromoblockItem.ButtonType.OFFER) {
                            withLayoutView(
                                run {
                                    // A missing price is formatted as an empty string in the
                                    // button text. The cashback badge is built only when
                                    // cashbackText is non-null.
                                    val price = item?.priceText ?: ""
                                    val cashback = item?.cashbackText
                                    return@run buttonsGroup.inflateLayout(R.layout.hd_layout_promoblock_offer_button).apply {
                                        if (!cashback.isNullOrEmpty()) {
                                            // Raising translationZ draws this view above sibling
                                            // buttons whenever cashback text is present.
                                            translationZ += 200
                                        }

                                        findViewById<AppCompatButton>(R.id.offerButton).text =
                                            context.getString(R.string.hd_promoblock_offer_button_text, price)
                                        findViewById<ImageView>(R.id.cashbackText).setDrawableOrHide(drawable = cashback?.let {
                                            BadgeDrawableFactory.createPlusCashbackLabel(context, cashback)
                                        })
                                    }
                                }
                            )
                        }
                    }

                    PromoblockItem.ButtonType.SUBSCRIPTION -> {
                        createButtonInfoBuilder(PromoblockItem.ButtonType.SUBSCRIPTION) {
                            // The same cached View instance is passed to the group on every call,
                            // as is the favorites view below.
                            withLayoutView(subscriptionButtonView)
                        }
                    }

                    PromoblockItem.ButtonType.FAVORITES -> {
                        createButtonInfoBuilder(PromoblockItem.ButtonType.FAVORITES) {
                            withLayoutView(favoriteButtonView)
                        }
                    }
                }
            }
            .apply {
                // focusedIndex may still be -1 if no button has had focus yet.
                buttonsGroup.setButtons(
                    buttons = this,
                    focus = restoreFocus,
                    index = focusedIndex
                )
            }

        // Сбрасываем сохранённый фокус
        (buttonsGroup.findParent { it is InnerFocusFrameLayout } as? InnerFocusFrameLayout)
            ?.perform()
    }

    /**
     * item is updated before the view, and copied only when the flag actually differs; if item is
     * null it stays null.
     */
    fun updateFavoriteState(buttonView: ConstraintLayout, active: Boolean, animate: Boolean) {
        // Сохраняем в элемент
        if (item?.isFavorite != active) {
            item = item?.copy(isFavorite = active)
        }

        // Задаём новый макет
        buttonView.findViewById<ImageView>(R.id.promoblockFavoriteIcon).setImageResource(
            if (active) R.drawable.ui_kit_ic_check else R.drawable.ui_kit_ic_bookmark_medium
        )
        if (animate) {
            // Ends any running transition on this button, so a quick second toggle starts from a
            // settled layout.
            TransitionManager.endTransitions(buttonView)
            // A single decelerating ChangeBounds lasting 200 ms, run with buttonsGroup as the
            // scene root so neighbouring buttons also animate when the favorites button changes
            // width.
            val transition = TransitionSet().apply {
                duration = 200
                interpolator = DecelerateInterpolator()
                addTransition(ChangeBounds())
            }
            buttonView.updateFavoriteButton(active)
            TransitionManager.beginDelayedTransition(buttonsGroup, transition)
        } else {
            buttonView.updateFavoriteButton(active)
        }
    }

    /**
     * Favorite: the icon and text are chained to each other and the label text is set. Not
     * favorite: the icon is pinned to the parent end, the text's start constraint is cleared and
     * its text is set to null.
     */
    private fun ConstraintLayout.updateFavoriteButton(isFavorite: Boolean) {
        updateConstraintSet {
            clear(R.id.promoblockFavoriteIcon, ConstraintSet.END)
            if (isFavorite) {
                connect(R.id.promoblockFavoriteIcon, ConstraintSet.END,
                    R.id.promoblockFavoriteText, ConstraintSet.START, null)
                connect(R.id.promoblockFavoriteText, ConstraintSet.START,
                    R.id.promoblockFavoriteIcon, ConstraintSet.END, null)
            } else {
                connect(R.id.promoblockFavoriteIcon, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END, null)
                clear(R.id.promoblockFavoriteText, ConstraintSet.START)
            }
        }

        findViewById<TextView>(R.id.promoblockFavoriteText).text = if (isFavorite) {
            context.getString(R.string.hd_promoblock_favorites_button_text)
        } else null

        findViewById<ImageView>(R.id.promoblockFavoriteIcon).apply {
            // Favorite uses space_medium_2 at the start and space_small_3 at the end; not favorite
            // uses space_medium_1 on both sides.
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                marginStart = context.getDimensionPixelSize(
                    if (isFavorite) R.dimen.space_medium_2 else R.dimen.space_medium_1
                )
                marginEnd = context.getDimensionPixelSize(
                    if (isFavorite) R.dimen.space_small_3 else R.dimen.space_medium_1
                )
            }
            imageTintList = if (isFavorite) activeIconTint
            else ColorStateList.valueOf(inactiveIconColor)
        }
    }

    companion object {
        /**
         * Neither list includes ABOUT, so it appears only when setButtons is called with
         * filterButtons false.
         */
        private val mainButtonTypes = listOf(
            PromoblockItem.ButtonType.WATCH,
            PromoblockItem.ButtonType.OFFER,
            PromoblockItem.ButtonType.SUBSCRIPTION,
        )

        private val favoritesButtonTypes = listOf(
            PromoblockItem.ButtonType.FAVORITES,
        )
    }
}
