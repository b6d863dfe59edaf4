/*
 * Sealed view holders for a TV profile picker, with one variant each for a main profile, a child
 * subprofile, an "add profile" tile and an "add profile" promo tile. The base registers focus
 * listeners once per view in init, and they call two nullable lambdas. Each bind swaps those
 * lambdas and the click and key listeners to the new item, so no item callback fires until bind
 * has run. The subprofile variant dims denied profiles, can show a hint bubble on focus, and hides
 * that bubble when D-pad down is pressed.
 */
package ru.syreno.tv.hd.presentation.child.select

import app.presentation.adapter.BasePresenterViewHolder
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import app.android.res.getDrawableCompat
import ru.syreno.data.model.user.ParentalControlStatus
import ru.syreno.data.model.user.UserSubprofile
import ru.syreno.tv.hd.presentation.base.view.bubble.BubblePosition
import ru.syreno.tv.hd.presentation.base.view.bubble.showBubble
import ru.syreno.tv.hd.presentation.child.profile.loadAvatar
import ru.syreno.tv.utils.animateScale
import ru.syreno.tv.utils.autoScaleOnFocus
import ru.syreno.tv.utils.formatUserName as getUserName
import ru.syreno.tv.utils.loadImage
import ru.syreno.tv.utils.setVisible
import ru.syreno.zeasn.tv.R
import user.UserProfile2 as UserProfile

@Suppress("MagicNumber")
sealed class ViewHolder<T>(
    view: View,
    val onFocused: (T, Boolean) -> Unit,
    val onClicked: (T) -> Unit,
    val onDown: (T) -> Unit
) : BasePresenterViewHolder<T>(view) {

    /**
     * Set on every bind to route focus changes to onFocusChanged for the bound item, and cleared
     * by recycle.
     */
    var focusHook: ((Boolean) -> Unit)? = null
    /**
     * Set on every bind to forward focus changes to onFocused. Recycle leaves it set until the
     * next bind replaces it.
     */
    var focusCallback: ((Boolean) -> Unit)? = null

    val avatarView: ImageView = view.findViewById(R.id.avatar)
    val nameView: TextView = view.findViewById(R.id.name)
    val descriptionView: TextView = view.findViewById(R.id.description)

    init {
        // The listeners read the two lambda fields when an event arrives, so rebinding changes
        // their target without registering them again.
        view.autoScaleOnFocus(
            scale = 1.25f,
            duration = 200L,
            onFocusChanged = { _, focused ->
                focusCallback?.invoke(focused)
                view.animateScale(toValue = if (focused) 1f else 0.6f, duration = 100)
            },
            extraFocusListener = { _, hasFocus ->
                focusHook?.invoke(hasFocus)
            }
        )
    }

    @CallSuper
    override fun bind(item: T) {
        // Holders are reused, so the description is hidden on each bind. The subprofile variant
        // shows it again for denied items.
        descriptionView.setVisible(false)

        focusCallback = { hasFocus ->
            onFocused(item, hasFocus)
        }
        focusHook = { hasFocus ->
            onFocusChanged(item, hasFocus)
        }
        // These listeners are replaced on each bind, so they capture the current item.
        itemView.setOnClickListener { onClicked(item) }
        // Pressing "down" on the remote triggers the down action for this item
        itemView.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.action == KeyEvent.ACTION_DOWN) {
                // Returning true consumes the DPAD_DOWN key-down. Key-up events and other keys
                // return false and go on to normal handling.
                onDownPressed(item)
                true
            } else {
                false
            }
        }
    }

    override fun recycle() {
        focusHook = null
    }

    /**
     * No-op by default. Only the subprofile variant overrides it.
     */
    open fun onFocusChanged(item: T, hasFocus: Boolean) = Unit

    @CallSuper
    open fun onDownPressed(item: T) {
        // Overrides must call super, or the onDown callback never fires.
        onDown.invoke(item)
    }

    class ProfileViewHolder(
        view: View,
        onFocused: (UserProfile, Boolean) -> Unit,
        onClicked: (UserProfile) -> Unit,
        onDown: (UserProfile) -> Unit
    ) : ViewHolder<UserProfile>(view, onFocused, onClicked, onDown) {

        override fun bind(item: UserProfile) {
            super.bind(item)
            // The default avatar drawable is passed to loadImage with the URL.
            avatarView.loadImage(item.avatarUrl, R.drawable.ic_default_avatar)
            nameView.text = item.getUserName(itemView.context)
        }
    }

    class SubprofileViewHolder(
        view: View,
        onFocused: (UserSubprofile, Boolean) -> Unit,
        onClicked: (UserSubprofile) -> Unit,
        onDown: (UserSubprofile) -> Unit,
        val showHintHeeded: () -> Boolean,
        val onDisabledSubprofileFocus: () -> Unit,
    ) : ViewHolder<UserSubprofile>(view, onFocused, onClicked, onDown) {

        val lockView: ImageView = view.findViewById(R.id.lock)
        /**
         * Holds the value returned by showBubble for the hint now shown, or null when no hint is
         * shown.
         */
        var hideHintAction: (() -> Unit)? = null

        init {
            // Set once, because the description only appears for denied subprofiles.
            descriptionView.setText(R.string.hd_child_mode_profile_disabled)
        }

        override fun bind(item: UserSubprofile) {
            super.bind(item)

            val avatarView = avatarView
            val lockView = lockView

            avatarView.loadAvatar(item.avatarUrl)

            // For a DENIED status, the lock shows and the alpha becomes 0.4. A null
            // parentalControl or any other status hides the lock and restores 1.0, which matters
            // because holders are reused.
            if (item.parentalControl?.status == ParentalControlStatus.DENIED) {
                lockView.setVisible(true)
                avatarView.alpha = CHILD_PROFILE_DISABLED_ALPHA
            } else {
                lockView.setVisible(false)
                avatarView.alpha = 1.0f
            }

            nameView.text = item.name
            descriptionView.setVisible(item.parentalControl?.status == ParentalControlStatus.DENIED)
        }

        override fun onFocusChanged(item: UserSubprofile, hasFocus: Boolean) {
            // Reassigned on every focus change. Any case other than a denied item gaining focus,
            // including losing focus, sets it to null.
            hideHintAction = if (item.parentalControl?.status == ParentalControlStatus.DENIED && hasFocus) {
                val hintAction = if (showHintHeeded.invoke()) {
                    itemView.showBubble(
                        position = BubblePosition.TOP_CENTER,
                        textRes = R.string.hd_child_mode_profile_disabled_hint,
                        offset = R.dimen.hd_child_mode_profile_disable_bubble_spacing,
                        overlayEnabled = true
                    )
                } else {
                    null
                }
                // Fires on each focus gain of a denied item, whether or not a bubble was shown.
                onDisabledSubprofileFocus.invoke()

                hintAction
            } else {
                null
            }
        }

        override fun onDownPressed(item: UserSubprofile) {
            // The onDown callback runs first, then the hint is hidden. Resetting the field to null
            // stops a second press from hiding it again.
            super.onDownPressed(item)
            hideHintAction?.invoke()
            hideHintAction = null
        }
    }

    class AddProfileViewHolder(
        view: View,
        onFocused: (Any, Boolean) -> Unit,
        onClicked: (Any) -> Unit,
        onDown: (Any) -> Unit
    ) : ViewHolder<Any>(view, onFocused, onClicked, onDown) {
        init {
            // Content is set once in init, because bind here only rewires callbacks and hides the
            // description.
            avatarView.setImageDrawable(avatarView.context.getDrawableCompat(R.drawable.hd_add_profile))
            nameView.text = view.context.getText(R.string.hd_child_mode_add_profile)
        }
    }

    class AddProfilePromoViewHolder(
        view: View,
        onFocused: (Any, Boolean) -> Unit,
        onClicked: (Any) -> Unit,
        onDown: (Any) -> Unit
    ) : ViewHolder<Any>(view, onFocused, onClicked, onDown) {

        init {
            avatarView.setImageDrawable(
                avatarView.context.getDrawableCompat(R.drawable.hd_ic_default_child_avatar)
            )
            nameView.text = view.context.getText(R.string.hd_child_mode_add_profile_promo)
        }
    }

    companion object {
        const val viewType: Int = 0

        /**
         * Alpha applied to the avatar of a subprofile whose parental control status is DENIED.
         */
        const val CHILD_PROFILE_DISABLED_ALPHA = 0.4f
    }
}
