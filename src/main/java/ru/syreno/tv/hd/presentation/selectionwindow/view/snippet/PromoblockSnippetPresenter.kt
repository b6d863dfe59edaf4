/*
 * Renders a promotional block inside a TV list. It lays the block out in one of two header styles,
 * swaps between them with animations, and keeps its buttons and favorite state current. The
 * presenter creates a ViewHolder for each row, hands it the click and focus callbacks, and
 * forwards bind and unbind to it. The holder binds once with its current header type, then rebinds
 * whenever the item's header-type LiveData emits. Each rebind hides the container with the old
 * style, rebuilds the constraints and content, and shows it again with the new style. Favorite
 * changes come from a second LiveData and only refresh the buttons.
 */
package ru.syreno.tv.hd.presentation.selectionwindow.view.snippet

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children

import app.android.res.AnnounceText
import imageloading.cancelLoad
import app.android.res.getColorCompat
import app.android.res.getDimensionPixelSize
import app.android.res.getIntegerRes

import kotlin.jvm.internal.Ref

import ru.syreno.domain.model.PromoblockItem
import ru.syreno.domain.model.PromoblockItem.HeaderType
import ru.syreno.tv.hd.presentation.base.presenter.HdSnippetPresenter
import ru.syreno.tv.hd.presentation.base.presenter.LifecycleItemViewHolder
import ru.syreno.tv.hd.presentation.base.view.snippet.PromoblockSnippetDecorator
import ru.syreno.tv.presentation.base.view.BaseButtonsGroup
import ru.syreno.tv.utils.AnimationCallbacks
import ru.syreno.tv.utils.animateAlpha
import ru.syreno.tv.utils.animateScale
import ru.syreno.tv.utils.createAnimationEndListener
import ru.syreno.tv.utils.lazyNoSync
import ru.syreno.tv.utils.resetImage
import ru.syreno.tv.utils.setImageFitted
import ru.syreno.tv.utils.setTextOrHide
import ru.syreno.tv.utils.setVisible
import ru.syreno.tv.utils.updateConstraintSet
import ru.syreno.tv.utils.clearConstraints
import ru.syreno.tv.utils.constrainBelow
import ru.syreno.tv.utils.constrainBelowWithDefaults
import ru.syreno.tv.utils.constrainTopToTop
import ru.syreno.tv.utils.constrainTopToBottom
import ru.syreno.tv.utils.constrainStartToStart
import ru.syreno.tv.utils.constrainBottomToBottom
import ru.syreno.tv.utils.connectWithMargin

import ru.syreno.zeasn.tv.R

import styles.applyTextAppearance

/**
 * Every row shares the three callbacks passed here. parentHeightProvider is read once per holder,
 * when that holder is created, to size its row.
 */
class PromoblockSnippetPresenter(
    decorate: (Context) -> PromoblockSnippetDecorator,
    private val onButtonClick: (
        PromoblockItem,
        PromoblockItem.ButtonType
    ) -> Unit,
    private val onItemFocused: (PromoblockItem, View, Boolean) -> Unit,
    private val parentHeightProvider: () -> Int
) : HdSnippetPresenter<PromoblockItem, PromoblockSnippetDecorator>(
    { context ->
        decorate.invoke(context)
    }
) {

    override fun getLayoutRes(): Int = R.layout.hd_snippet_promoblock

    override fun matches(item: Any): Boolean {
        return item is PromoblockItem
    }

    // The listeners are assigned before the holder's bind runs. That order matters because the
    // content step copies buttonClickListener into the buttons presenter; if it were assigned
    // later, the buttons would keep the previous value. Holders of any other type are ignored.
    override fun bind(holder: LifecycleItemViewHolder<PromoblockItem>, item: PromoblockItem) {

        (holder as? ViewHolder)?.run {

            onItemFocus = onItemFocused

            buttonClickListener = onButtonClick

            bind(item)
        }
    }

    // Clearing both callbacks before the holder unbinds stops a recycled row from reporting clicks
    // or focus changes for an item it no longer shows.
    override fun unbind(holder: LifecycleItemViewHolder<PromoblockItem>) {
        (holder as? ViewHolder)?.run {
            onItemFocus = null
            buttonClickListener = null
            unbind()
        }
    }

    override fun createViewHolder(decoratorView: PromoblockSnippetDecorator): ViewHolder {
        return ViewHolder(
            decoratorView,
            parentHeightProvider
        )
    }

    // The holder owns the layout state of one row. currentHeaderType decides how the next bind
    // animates, hasFocusedButton records whether focus is inside the button group, and the lazily
    // created buttons presenter keeps the item it last rendered.
    class ViewHolder(
        private val decorator: PromoblockSnippetDecorator,
        private val getParentHeight: () -> Int
    ) : HdSnippetPresenter.SnippetViewHolder<PromoblockItem, PromoblockSnippetDecorator>(decorator) {

        private val promoblockContainer by lazyNoSync {
            itemView.findViewById<ConstraintLayout>(R.id.promoblockContainer)
        }

        private val promoblockTitle by lazyNoSync { itemView.findViewById<FrameLayout>(R.id.promoblockTitle) }

        private val titleImage by lazyNoSync { itemView.findViewById<ImageView>(R.id.titleImage) }

        private val titleText by lazyNoSync { itemView.findViewById<TextView>(R.id.titleText) }

        private val description by lazyNoSync { itemView.findViewById<TextView>(R.id.description) }

        private val announceText by lazyNoSync { itemView.findViewById<TextView>(R.id.announceText) }

        private val subscriptionText by lazyNoSync { itemView.findViewById<TextView>(R.id.subscriptionText) }

        private val subscriptionTrialText by lazyNoSync { itemView.findViewById<TextView>(R.id.subscriptionTrialText) }

        private val buttons by lazyNoSync { itemView.findViewById<BaseButtonsGroup>(R.id.buttons) }

        /**
         * This is built on first access, so it receives the value hasFocusedButton holds at that
         * moment, because a Boolean is passed by value.
         */
        private val buttonsPresenter by lazyNoSync {
            PromoblockButtonsSnippetPresenter(buttons, hasFocusedButton)
        }

        /**
         * The dimensions, duration and colors are read once, when the holder is constructed, and
         * are reused by every bind and animation.
         */
        private val titleLogoTopSpace = context.getDimensionPixelSize(R.dimen.hd_promoblock_title_logo_top_space)
        private val titleLogoMaxWidth = context.getDimensionPixelSize(R.dimen.hd_promoblock_title_logo_max_width)
        private val titleLogoMaxHeight = context.getDimensionPixelSize(R.dimen.hd_promoblock_title_logo_max_height)
        private val snippetBottomOffset = context.getDimensionPixelSize(R.dimen.hd_promoblock_snippet_bottom_offset)

        private val mediumSpace3 = context.getDimensionPixelSize(R.dimen.space_medium_3)
        private val headerChangeDuration =
            context.getIntegerRes(R.integer.hd_promoblock_change_header_duration).toLong()
        private val smallSpace3 = context.getDimensionPixelSize(R.dimen.space_small_3)
        private val mediumSpace1 = context.getDimensionPixelSize(R.dimen.space_medium_1)
        private val mediumSpace2 = context.getDimensionPixelSize(R.dimen.space_medium_2)

        private val whiteColor = context.getColorCompat(R.color.white)
        private val white60Color = context.getColorCompat(R.color.white_60)

        @JvmField var currentHeaderType: HeaderType = HeaderType.Cover2(false)

        private var hasFocusedButton = false

        var buttonClickListener: ((PromoblockItem, PromoblockItem.ButtonType) -> Unit)? = null

        /**
         * Resetting the presenter's item to null makes the item comparison in the content step
         * fail on the next bind, so the buttons are rebuilt for the new item. The focused index of
         * -1 means no button is marked focused.
         */
        override fun unbind() {
            currentHeaderType = HeaderType.Cover2(false)
            titleImage.resetImage()
            buttonsPresenter.run {
                item = null
                focusedIndex = -1
            }
            super.unbind()
        }

        /**
         * The first bind uses the header type the holder already has. The observer then rebinds
         * with each emitted type, and because LiveData delivers its latest value to a newly active
         * observer, the item may be bound twice in a row. Both observers use the holder as their
         * lifecycle owner.
         */
        override fun bind(item: PromoblockItem) {
            super.bind(item)

            val promoblockItem = item

            bind(item, currentHeaderType)

            item.updateHeaderTypeLiveData.observe(this) { headerType ->
                bind(item, headerType)
            }

            // A null emission falls back to the favorite flag stored on the item. Favorite updates
            // are never animated here.
            item.updateFavoriteLiveData.observe(this) { isFavorite ->
                setItemState(isFavorite ?: promoblockItem.isFavorite, false)
            }
        }

        /**
         * The flow runs in this order: hide the container using the old header type, swap the
         * constraints and padding for the new type, fill the content, then show the container
         * using the new type. When both types match, withAnimation is false and every step happens
         * at once.
         */
        fun bind(promoblockItem: PromoblockItem, headerType: HeaderType) {
            // This fills the views. It runs only after the constraints have been swapped, inside
            // the hide callback, so the new text never appears in the old layout.
            val animationEnd = {

                promoblockItem.titleLogo?.let { (logo, width, height) ->

                    titleText.setVisible(false)

                    // When a title logo is present, it replaces the title text and is fitted
                    // within the maximum logo width and height.
                    titleImage.run {
                        setVisible(true)
                        setImageFitted(logo, width, height, titleLogoMaxWidth, titleLogoMaxHeight)
                    }
                } ?: titleImage.run {
                    // Cancelling the load stops a logo request left over from a previous item from
                    // filling this view once it has been hidden.
                    cancelLoad()
                    setVisible(false)
                    titleText.setTextOrHide(promoblockItem.title)
                }

                if (headerType is HeaderType.Cover2) {
                    // The short description is shown only in the Cover2 style. The title style
                    // always hides it.
                    description.setTextOrHide(promoblockItem.shortDescription)
                } else {
                    description.setVisible(false)
                }

                val announce = promoblockItem.announce?.run {
                    // A missing announce leaves this as null, which falls into the else branch
                    // below and hides the announce view.
                    AnnounceText.createAnnounceText(this, context)
                }

                announceText.run {
                    when (announce) {
                        is AnnounceText.DateAnnounce -> {
                            this.setText("${announce.dayText} ${announce.monthText} ${announce.typeText}")

                            setVisible(true)
                        }

                        is AnnounceText.PromiseAnnounce -> {
                            this.setText("${announce.promiseText} ${announce.typeText}")

                            setVisible(true)
                        }

                        else -> {

                            setVisible(false)
                        }
                    }
                }

                val subscriptionTitle = promoblockItem.subscriptionText
                val subscriptionTrialTitle = promoblockItem.subscriptionTrialText

                subscriptionTrialTitle?.let {
                    // The subscription line is shown only when trial text exists, and is formatted
                    // from the template using subscriptionTitle. Without trial text it is hidden,
                    // even if subscriptionTitle is set.
                    subscriptionText.setTextOrHide(
                        context.getString(R.string.hd_promoblock_subscription_title_template, subscriptionTitle)
                    )
                } ?: subscriptionText.setVisible(false)

                if (headerType !is HeaderType.Cover2) {
                    // This is the reverse of the description rule: the trial text appears in every
                    // style except Cover2.
                    subscriptionTrialText.setTextOrHide(subscriptionTrialTitle)
                } else {
                    subscriptionTrialText.setVisible(false)
                }

                buttonsPresenter.run {
                    buttonClickListener = this@ViewHolder.buttonClickListener

                    // The focus state is checked on the whole group rather than on the button that
                    // changed. The item callback fires with true only when focus first enters the
                    // group. For example, moving from one button to another finds a focused child
                    // while hasFocusedButton is already true, so nothing is reported. Whenever no
                    // child is focused, the callback fires with false.
                    focusChangeListener = { _, item, _, _ ->
                        val focusedButton = this@ViewHolder.buttons.children.filter { it.isFocused }.firstOrNull()

                        if (this@ViewHolder.hasFocusedButton.not() && focusedButton != null) {

                            this@ViewHolder.hasFocusedButton = true

                            this@ViewHolder.onItemFocus?.invoke(item, itemView, true)

                        } else if (focusedButton == null) {

                            this@ViewHolder.hasFocusedButton = false

                            this@ViewHolder.onItemFocus?.invoke(item, itemView, false)
                        }
                    }

                    // The buttons are rebuilt only for a new item, so a rebind caused by a header
                    // change alone keeps the existing buttons.
                    if (this.item != promoblockItem) {
                        this.item = promoblockItem

                        setButtons(true)
                    }
                }

                promoblockItem.updateFavoriteLiveData.value?.also {

                    // The LiveData value wins over the flag stored on the item, so a favorite
                    // toggle made after the item was built survives a header rebind.
                    setItemState(it, false)

                } ?: setItemState(promoblockItem.isFavorite, false)
            }

            // matches is called with the holder's current type. A mismatch turns on both the hide
            // and the show animation. A match skips them and just sets the alpha.
            val withAnimation = !headerType.matches(currentHeaderType)
            showOrHideContainer(
                currentHeaderType,
                false,
                withAnimation
            ) {
                when (headerType) {
                    is HeaderType.Cover2 -> {
                        // In the Cover2 style, the calls stack the views top to bottom and center
                        // them: title, description, announce, buttons, subscription, trial. The
                        // title is pinned to the top of the parent and heads a packed chain, while
                        // the trial text is pinned to the bottom.
                        promoblockContainer.updateConstraintSet {

                            clearConstraints(this, R.id.promoblockTitle)
                            constrainBelowWithDefaults(R.id.promoblockTitle, R.id.description)
                            centerHorizontally(R.id.promoblockTitle, ConstraintSet.PARENT_ID)
                            constrainTopToTop(
                                R.id.promoblockTitle,
                                ConstraintSet.PARENT_ID
                            )
                            setVerticalChainStyle(R.id.promoblockTitle, ConstraintSet.CHAIN_PACKED)

                            clearConstraints(this, R.id.description)
                            constrainBelow(R.id.description, R.id.announceText, mediumSpace1)
                            centerHorizontally(R.id.description, ConstraintSet.PARENT_ID)
                            constrainTopToBottom(
                                R.id.description,
                                R.id.promoblockTitle
                            )

                            clearConstraints(this, R.id.announceText)
                            constrainBelow(R.id.announceText, R.id.buttons, mediumSpace2)
                            centerHorizontally(R.id.announceText, ConstraintSet.PARENT_ID)
                            constrainTopToBottom(
                                R.id.announceText,
                                R.id.description
                            )

                            clearConstraints(this, R.id.subscriptionText)
                            constrainBelowWithDefaults(R.id.subscriptionText, R.id.subscriptionTrialText)
                            centerHorizontally(R.id.subscriptionText, ConstraintSet.PARENT_ID)
                            connectWithMargin(
                                R.id.subscriptionText,
                                ConstraintSet.TOP,
                                R.id.buttons,
                                ConstraintSet.BOTTOM,
                                smallSpace3
                            )

                            clearConstraints(this, R.id.subscriptionTrialText)
                            constrainBottomToBottom(
                                R.id.subscriptionTrialText,
                                ConstraintSet.PARENT_ID
                            )
                            centerHorizontally(R.id.subscriptionTrialText, ConstraintSet.PARENT_ID)
                            constrainTopToBottom(
                                R.id.subscriptionTrialText,
                                R.id.subscriptionText
                            )

                            clearConstraints(this, R.id.buttons)
                            constrainBelowWithDefaults(R.id.buttons, R.id.subscriptionText)
                            centerHorizontally(R.id.buttons, ConstraintSet.PARENT_ID)
                            constrainTopToBottom(
                                R.id.buttons,
                                R.id.announceText
                            )
                        }

                        // Cover2 uses snippetBottomOffset as top padding and no bottom padding.
                        promoblockContainer.run {
                            setPadding(
                                paddingLeft,
                                snippetBottomOffset,
                                paddingRight,
                                0
                            )
                        }

                        titleText.gravity = Gravity.CENTER
                        announceText.gravity = Gravity.CENTER

                        subscriptionText.run {
                            gravity = Gravity.CENTER

                            setTextColor(white60Color)

                            applyTextAppearance(R.style.TextAppearance_UIKit_Caption1)
                        }
                    }

                    is HeaderType.Title -> {
                        // In the title style the views are start-aligned. The title is pinned
                        // alone to the top, while description, announce, subscription, trial and
                        // buttons form a packed chain. The chain's vertical bias of 1 on the
                        // description pushes it toward the bottom, with the buttons pinned to the
                        // parent's bottom.
                        promoblockContainer.updateConstraintSet {

                            clearConstraints(this, R.id.promoblockTitle)
                            constrainStartToStart(R.id.promoblockTitle, ConstraintSet.PARENT_ID)
                            constrainTopToTop(
                                R.id.promoblockTitle,
                                ConstraintSet.PARENT_ID
                            )


                            clearConstraints(this, R.id.description)
                            constrainBelow(R.id.description, R.id.announceText, mediumSpace1)
                            constrainStartToStart(R.id.description, ConstraintSet.PARENT_ID)
                            constrainTopToTop(
                                R.id.description,
                                ConstraintSet.PARENT_ID
                            )
                            setVerticalBias(R.id.description, 1f)
                            setVerticalChainStyle(R.id.description, ConstraintSet.CHAIN_PACKED)

                            clearConstraints(this, R.id.announceText)
                            constrainBelow(R.id.announceText, R.id.subscriptionText, mediumSpace2)
                            constrainStartToStart(R.id.announceText, ConstraintSet.PARENT_ID)
                            constrainTopToBottom(
                                R.id.announceText,
                                R.id.description
                            )

                            clearConstraints(this, R.id.subscriptionText)
                            constrainBelowWithDefaults(R.id.subscriptionText, R.id.subscriptionTrialText)
                            constrainStartToStart(R.id.subscriptionText, ConstraintSet.PARENT_ID)
                            constrainTopToBottom(
                                R.id.subscriptionText,
                                R.id.announceText
                            )

                            clearConstraints(this, R.id.subscriptionTrialText)
                            constrainBelow(R.id.subscriptionTrialText, R.id.buttons, mediumSpace2)
                            constrainStartToStart(R.id.subscriptionTrialText, ConstraintSet.PARENT_ID)
                            constrainTopToBottom(
                                R.id.subscriptionTrialText,
                                R.id.subscriptionText
                            )

                            clearConstraints(this, R.id.buttons)
                            constrainBottomToBottom(R.id.buttons, ConstraintSet.PARENT_ID)
                            constrainStartToStart(R.id.buttons, ConstraintSet.PARENT_ID)
                            constrainTopToBottom(
                                R.id.buttons,
                                R.id.subscriptionTrialText
                            )
                        }

                        // The title style uses titleLogoTopSpace as top padding and mediumSpace3
                        // as bottom padding.
                        promoblockContainer.run {
                            setPadding(
                                paddingLeft,
                                titleLogoTopSpace,
                                paddingRight,
                                mediumSpace3
                            )
                        }

                        titleText.gravity = Gravity.START
                        announceText.gravity = Gravity.START

                        subscriptionText.run {
                            gravity = Gravity.START

                            setTextColor(whiteColor)

                            applyTextAppearance(R.style.TextAppearance_UIKit_Body1_SemiBold)
                        }
                    }
                }

                // The content is filled after the constraints change and before the show animation
                // starts, so the container becomes visible with its final text.
                animationEnd()

                showOrHideContainer(headerType, true, withAnimation)
            }
        }

        /**
         * If the holder has no item, nothing happens. Otherwise the item is replaced by a copy
         * with the new flag, that copy is handed to the buttons presenter, and the favorite button
         * is updated. Keeping both references on the same copy keeps later clicks consistent with
         * what is displayed.
         */
        fun setItemState(isFavorite: Boolean, withAnimation: Boolean) {

            item = item?.run {
                copy(isFavorite = isFavorite).apply {
                    buttonsPresenter.run {
                        this.item = this@apply
                        updateFavoriteState(favoriteButtonView, isFavorite, withAnimation)
                    }
                }
            }
        }

        /**
         * The header type chooses the animation. When withAnimation is false, the container's
         * alpha jumps straight to 1 or 0 and onAnimationEnd runs at once, so the caller's next
         * step happens in the same call.
         */
        private fun showOrHideContainer(
            headerType: HeaderType,
            isShown: Boolean,
            withAnimation: Boolean,
            onAnimationEnd: () -> Unit = {}
        ) {

            if (withAnimation.not()) {

                decorator.setAlpha(isShown.getAlphaFor())

                onAnimationEnd.invoke()

                return
            }

            if (isShown) {
                // The buttons are set up again before the show animation begins, so they are
                // already present while the container fades in.
                buttonsPresenter.setButtons(false)
            }

            when (headerType) {

                is HeaderType.Cover2 -> {

                    decorator.run {

                        // Cover2 plays an XML animation resource: one for showing and another for
                        // hiding.
                        val animation = AnimationUtils.loadAnimation(
                            context,
                            if (isShown) {
                                R.anim.promoblock_cover_in_anim
                            } else {
                                R.anim.promoblock_cover_out_anim
                            }
                        )

                        // Alpha is forced to 1 when the animation starts so the view stays visible
                        // while it animates. When it ends, alpha is set to its final value: 1 if
                        // shown, 0 if hidden. Then the caller's step runs.
                        animation.setAnimationListener(
                            AnimationCallbacks(
                                {
                                    decorator.setAlpha(1f)
                                },
                                {
                                    decorator.setAlpha(isShown.getAlphaFor())
                                    onAnimationEnd.invoke()
                                }
                            )
                        )
                        startAnimation(animation)
                    }
                }

                is HeaderType.Title -> {

                    // The offsets are fractions of each view's own height. For example, when
                    // showing, a title 100 px tall starts 20 px above its place and slides down to
                    // 0, while the buttons start 20 px lower and rise. Hiding reverses both moves.
                    promoblockTitle.animateTranslation(
                        if (isShown) -(0.2f) else 0.0f,
                        if (isShown) 0.0f else -(0.2f)
                    )

                    buttons.animateTranslation(
                        if (isShown) 0.2f else 0.0f,
                        if (isShown) 0.0f else 0.2f
                    )

                    decorator.animateAlpha(
                        isShown.getAlphaFor(),
                        headerChangeDuration,
                        interpolator = DecelerateInterpolator()
                    )

                    // This collects whichever animations are still attached to the three views. If
                    // none is found, the list is empty and no end listener is registered.
                    val animations = listOf(
                        decorator,
                        promoblockTitle,
                        buttons
                    ).mapNotNull { view ->
                        view.animation
                    }

                    // The flag is shared by all the listeners, so the first one that sees every
                    // animation finished runs the callback and the rest skip it.
                    val hasEnded = Ref.BooleanRef()

                    // The callback runs once, after every running animation has ended
                    animations.forEach { animation ->
                        animation.createAnimationEndListener {

                            // A listener fires as soon as its own animation ends, so it checks all
                            // of them. The callback is passed on only once every animation reports
                            // hasEnded.
                            val endCallback = animations.all { it.hasEnded() }.takeIf { it }?.let { onAnimationEnd }

                            endCallback?.run {
                                if (hasEnded.element.not()) {

                                    hasEnded.element = true

                                    invoke()
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * The translation works only on the vertical axis, in fractions of the view's own height.
         * Its duration and easing match the alpha fade, so all three animations finish together.
         */
        private fun View.animateTranslation(fromYDelta: Float, toYDelta: Float) {
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                fromYDelta,
                Animation.RELATIVE_TO_SELF,
                toYDelta
            ).run {
                duration = headerChangeDuration
                interpolator = DecelerateInterpolator()

                startAnimation(this)
            }
        }

        /**
         * This maps shown to an alpha of 1 and hidden to 0.
         */
        private fun Boolean.getAlphaFor(): Float {
            return if (this) 1.0f else 0.0f
        }

        /**
         * Making the row unfocusable leaves focus to the buttons inside it.
         */
        init {

            with(itemView) {

                isFocusable = false
                isFocusableInTouchMode = false

                // The row spans the parent's width. Its height is the parent's height minus
                // snippetBottomOffset; for example, a parent 1080 px tall with an offset of 120 px
                // gives 960 px. If the view has no layout params yet, the row is not resized.
                layoutParams?.run {
                    layoutParams = this.apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = getParentHeight.invoke() - snippetBottomOffset
                    }
                }
            }
        }
    }
}
