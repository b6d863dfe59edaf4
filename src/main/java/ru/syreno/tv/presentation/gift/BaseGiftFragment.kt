/*
 * Base screen for a gift offer: a background image, optional title and offer texts, and a row of
 * buttons built from the gift action's button list. After the view is created, the gift view is
 * recorded and reported, and the background image is loaded into `drawableLiveData`. That state is
 * observed and rendered: loading shows a message in the `giftDock` child host, and content or an
 * error triggers `renderGift`. Button clicks map the button's target screen to a gift action for
 * `openGift`, or to nothing. Subclasses supply the view model and the drawable used behind
 * subscription buttons.
 */
package ru.syreno.tv.presentation.gift

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import imageurl.toImageUrl
import app.android.res.getColorCompat
import app.android.res.getDrawableCompat
import app.state2.ResourceState as State
import app.state2.postError
import ru.syreno.data.model.gift.TargetScreen
import ru.syreno.domain.gift.CancelGiftAction
import ru.syreno.domain.gift.GiftAction
import ru.syreno.domain.gift.SubscriptionGiftAction
import ru.syreno.domain.gift.TitledGiftAction
import ru.syreno.domain.viewmodel.GiftViewModel
import ru.syreno.tv.presentation.base.view.BaseButtonsGroup
import ru.syreno.tv.utils.createChildFragmentHost
import ru.syreno.tv.utils.mergeStates
import ru.syreno.tv.utils.showOrClearMessageWithDefaults
import ru.syreno.zeasn.tv.R
import ui.overlay.BaseFragment
import app.animation.ButtonItem

abstract class BaseGiftFragment : BaseFragment() {

    abstract val viewModel: GiftViewModel

    /**
     * Used for both the focused and the selected state of buttons that carry a subscription.
     */
    abstract val buttonBackground: Drawable

    lateinit var backgroundImg: ImageView
    lateinit var buttonGroup: BaseButtonsGroup
    /**
     * The three text views stay null unless the gift action is a `TitledGiftAction`, because only
     * the titled layout is looked up for them.
     */
    var title: TextView? = null
    var offerText: TextView? = null
    var offerSubtext: TextView? = null

    private val fragmentHost by lazy {
        this.createChildFragmentHost(R.id.giftDock)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(
            if (viewModel.giftAction is TitledGiftAction) {
                R.layout.fragment_gift_titled
            } else {
                R.layout.fragment_gift
            },
            container,
            false,
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backgroundImg = view.findViewById(R.id.backgroundImg)
        buttonGroup = view.findViewById(R.id.buttonGroup)
        if (viewModel.giftAction is TitledGiftAction) {
            title = view.findViewById(R.id.title)
            offerText = view.findViewById(R.id.offerText)
            offerSubtext = view.findViewById(R.id.offerSubtext)
        }

        viewModel.run {
            giftListener.recordGiftTime(giftAction.type)
            giftPageStat.reporter.reportEvent("D:CoverPromocodeView")
        }
        viewModel.run {
            val backgroundUrl = giftAction.backgroundUrl
            // An error is posted instead of loading when the URL is null, when it converts to a
            // null image URL, or when the load call yields null.
            if (backgroundUrl?.toImageUrl()?.let { loadAndPostState(imageLoader(it), drawableLiveData) } == null) {
                drawableLiveData.postError(IllegalArgumentException("backgroundUrl must be set!"))
            }
        }
        observe(viewModel.drawableLiveData, ::renderUiState)
    }

    /**
     * The loading flag drives the message in the child host. An error still calls
     * `renderGift(null)`, so the buttons and texts appear with an empty background.
     */
    private fun renderUiState(state: State<Drawable>?) {
        fragmentHost.showOrClearMessageWithDefaults(state?.loading)
        state?.error?.also { renderGift(null) }
        state?.content?.let { renderGift(it) }
    }

    fun renderGift(drawable: Drawable?) {
        backgroundImg.setImageDrawable(drawable)
        val titledGiftAction = viewModel.giftAction as? TitledGiftAction
        val subscriptionOption = (viewModel.giftAction as? SubscriptionGiftAction)?.subscriptionOption
        // Texts are only set for a titled action or a subscription action that has an option.
        // Title text takes the titled value first; for example, a blank title with option name
        // "Plus" shows "Plus".
        if (titledGiftAction != null || subscriptionOption != null) {
            title?.text = chooseNonBlank(
                titledGiftAction?.title,
                subscriptionOption?.name,
            )
            offerText?.apply {
                text = chooseNonBlank(
                    titledGiftAction?.offerText,
                    subscriptionOption?.offerText,
                )
                // Only offer text that comes from a subscription option is recolored; for a
                // titled-only action the layout's color stays.
                if (subscriptionOption != null) {
                    setTextColor(context.getColorCompat(R.color.cornflower))
                }
            }
            offerSubtext?.text = chooseNonBlank(
                titledGiftAction?.offerSubtext,
                subscriptionOption?.offerSubtext,
            )
        }
        // Keeps the index of the first active button, so focus starts there; with no active
        // button, focus goes to index 0.
        var activeButtonPosition = -1
        val buttons = viewModel.giftAction
            .buttons
            .mapIndexed { index, button ->
                val builder = ButtonItem.ButtonBuilder(null)
                builder.text = button.caption
                if (button.subscription != null) {
                    val selector = buttonGroup.context
                        .getDrawableCompat(R.drawable.selector_splash_button) as StateListDrawable
                    builder.setIcon(
                        selector.mergeStates(
                            buttonBackground to intArrayOf(android.R.attr.state_focused),
                            buttonBackground to intArrayOf(android.R.attr.state_selected),
                        )
                    )
                }
                // The click looks the button up again by index in the current gift action, and
                // `getOrNull` ignores an index that no longer exists.
                builder.onClick = {
                    val model = viewModel
                    val clickedButton = model.giftAction.buttons.getOrNull(index)
                    if (clickedButton != null) {
                        val targetScreen = clickedButton.screen
                        // `SUBSCRIPTION_PROMOCODE` reopens the same gift action. `SKIP`, or `MAIN`
                        // on an inactive button, opens a cancel action. Any other screen,
                        // including `MAIN` on an active button, opens nothing.
                        val action: GiftAction? = if (targetScreen == TargetScreen.SUBSCRIPTION_PROMOCODE) {
                            model.giftPageStat.reporter.reportEvent("A:ChoosePromocodeSubscriptionClick")
                            model.giftAction
                        } else if (targetScreen != TargetScreen.SKIP &&
                            (targetScreen != TargetScreen.MAIN || clickedButton.isActive)
                        ) {
                            null
                        } else {
                            model.giftPageStat.reporter.reportEvent("A:NotNowCoverClick")
                            CancelGiftAction(model.giftAction)
                        }
                        if (action != null) {
                            model.openGift(action)
                        }
                    }
                }
                if (activeButtonPosition < 0 && button.isActive) {
                    activeButtonPosition = index
                }
                builder
            }

        buttonGroup.setButtons(buttons)
        buttonGroup.requestFocusAt(if (activeButtonPosition < 0) 0 else activeButtonPosition)
    }

    /**
     * Returns `b` whenever `a` is null, empty or whitespace, even if `b` is itself blank or null;
     * for example, ("  ", "X") gives "X".
     */
    fun chooseNonBlank(a: String?, b: String?) =
        if (a?.isNotBlank() == true) {
            a
        } else {
            b
        }
}
