/*
 * Provides the carousel tiles: one holder for a passport account and one for the add-new-login
 * entry, sealed under a base that scales tiles on focus. Clicks are routed through getOnClicked.
 * The new-login tile fills its icon and label once, in init. The account tile refills its avatar
 * and name on every bind.
 */
package ru.syreno.tv.presentation.auth

import accounts.NewLoginItem
import app.presentation.adapter.BasePresenterViewHolder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.CallSuper
import com.yandex.passport.api.PassportAccount
import app.android.res.getDrawableCompat
import ru.syreno.tv.utils.animateScale
import ru.syreno.tv.utils.autoScaleOnFocus
import ru.syreno.tv.utils.loadImage
import ru.syreno.zeasn.tv.R
import strings.joinNonBlank

/**
 * An avatar URL that matches this pattern is treated as absent, so the account tile loads its
 * default drawable instead.
 */
private val avatarUrlRegex =
    ".*avatars.mdst?.yandex.net/get-yapic/.*/0-.*/.*".toRegex()

sealed class ViewHolder<T : Any>(view: View) : BasePresenterViewHolder<T>(view) {

    abstract fun getOnClicked(): ((T) -> Unit)

    init {
        // Focus scales the tile to 1.25 over 200 ms. Each focus change also starts a 100 ms
        // animation to 1 when focused, or to 0.6 when unfocused.
        itemView.autoScaleOnFocus(scale = 1.25f, 200L, onFocusChanged = { _, isFocused ->
            itemView.animateScale(toValue = if (isFocused) 1f else 0.6f, 100L)
        })
    }

    // Wires the click to getOnClicked for the bound item. NewLogin uses this for its click
    // handling, while AccountViewHolder sets its own listener in its override.
    @CallSuper
    override fun bind(item: T) = with(itemView) {
        setOnClickListener { getOnClicked()(item) }
    }

    class NewLogin(
        view: View,
        private val onNewLoginClicked: () -> Unit
    ) : ViewHolder<NewLoginItem>(view) {

        /**
         * The item is ignored because the tile has no per-item data.
         */
        override fun getOnClicked(): (NewLoginItem) -> Unit = { onNewLoginClicked() }

        init {
            view.findViewById<ImageView>(R.id.avatar).run {
                setImageDrawable(view.context.getDrawableCompat(R.drawable.hd_add_profile))
            }
            view.findViewById<TextView>(R.id.name).run {
                text = view.context.getText(R.string.auth_new_login)
            }
        }
    }

    class AccountViewHolder(
        view: View,
        private val onClicked: (PassportAccount) -> Unit
    ) : ViewHolder<PassportAccount>(view) {

        override fun getOnClicked(): (PassportAccount) -> Unit = onClicked

        private val avatar: ImageView = view.findViewById(R.id.avatar)
        private val name: TextView = view.findViewById(R.id.name)

        /**
         * Each bind replaces the listener, avatar and name, so recycled tiles show only the
         * current account.
         */
        override fun bind(item: PassportAccount) = with(itemView) {
            setOnClickListener { onClicked(item) }
            // A null URL, or one matching avatarUrlRegex, is passed as null along with
            // ic_default_avatar.
            avatar.loadImage(
                item.avatarUrl?.takeUnless(avatarUrlRegex::matches),
                R.drawable.ic_default_avatar
            )
            // When joinNonBlank returns null, the name falls back to the undefined_user_name
            // string.
            name.text = joinNonBlank(
                item.firstName,
                item.lastName,
                item.androidAccount.name
            ) ?: name.context.getString(R.string.undefined_user_name)
        }
    }

}
