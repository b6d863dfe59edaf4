/*
 * Shows an account's avatar in an image view: a bundled drawable chosen from the account type and
 * email domain is shown first, then replaced by a bitmap from the loader's cache or from an
 * asynchronous load. loadAvatar returns a subscription only when it starts that asynchronous load,
 * so the caller can cancel it when the view is reused. setPlusBackground separately draws a vector
 * drawable behind the avatar.
 */
package com.yandex.passport.accounts.list

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.yandex.passport.R
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.async.AvatarSubscription
import com.yandex.passport.api.request.BitmapLoader

class AccountAvatarView(
    private val imageAvatar: ImageView,
    private val imageAvatarPlusBackground: View,
    private val imageLoadingClient: BitmapLoader
) {

    /**
     * Passing null to setBackground clears a drawable left from an earlier account, which matters
     * when the view is reused for another account.
     */
    fun setPlusBackground(hasPlus: Boolean) {
        val background =
            if (hasPlus) VectorDrawableCompat.create(imageAvatarPlusBackground.resources, R.drawable.passport_ic_plus, imageAvatarPlusBackground.context.theme)
            else null

        ViewCompat.setBackground(imageAvatarPlusBackground, background)
    }

    /**
     * Returns null when the placeholder stays or a cached bitmap was shown at once; a non-null
     * result means the bitmap arrives later, and the caller is responsible for cancelling it.
     */
    fun loadAvatar(masterAccount: MasterAccount): AvatarSubscription? {
        var result: AvatarSubscription? = null

        val type: Int = masterAccount.accountType
        val avatarUrl: String? = masterAccount.avatarUrl

        val defaultAvatarResource: Int = getAvatarResource(masterAccount)
        // The placeholder is set before any early return, so a reused view does not keep the
        // previous account's image.
        imageAvatar.setImageResource(defaultAvatarResource)

        // Account types 10 and 12 keep the local default avatar
        if (type == 10 || type == 12
            || masterAccount.isAvatarEmpty || avatarUrl == null || avatarUrl.length == 0
        ) {
            return result
        }
        // A cached bitmap is shown synchronously and no load task is created.
        val bitmap = imageLoadingClient.getCachedBitmap(avatarUrl)

        if (bitmap != null) {
            imageAvatar.setImageBitmap(bitmap)
        } else {
            // The error callback is empty, so on a failed load the placeholder set above stays.
            result = imageLoadingClient.loadImage(avatarUrl)
                .toExecutorTask()
                .subscribe({ imageAvatar.setImageBitmap(it) }, { })
        }

        return result
    }

    companion object {

        /** The avatar's image view, for [AvatarBitmapConsumer]. */
        @JvmStatic
        fun getImageAvatar(view: AccountAvatarView): ImageView = view.imageAvatar

        private val avatarByDomain = mapOf(
            "rambler.ru" to R.drawable.passport_avatar_rambler,
            "mail.ru" to R.drawable.passport_avatar_mailru,
            "outlook.com" to R.drawable.passport_avatar_outlook,
            "gmail.com" to R.drawable.passport_avatar_google
        )

        private val DEFAULT_AVATAR_RES: Int =
            R.drawable.passport_next_avatar_placeholder
        private val LITE_AVATAR_RES: Int =
            R.drawable.passport_avatar_phonish

        /**
         * Type 10 gets LITE_AVATAR_RES, type 12 gets a drawable looked up by email domain, and
         * every other type gets DEFAULT_AVATAR_RES.
         */
        @DrawableRes
        fun getAvatarResource(masterAccount: MasterAccount): Int {
            var imageAvatarRes = DEFAULT_AVATAR_RES
            val accountType = masterAccount.accountType

            if (accountType == 10) {
                imageAvatarRes = LITE_AVATAR_RES
            } else if (accountType == 12) {
                val uid = masterAccount.primaryDisplayName.orEmpty()

                // Test for the client socials emails resolution
                val i = uid.indexOf('@')
                if (i > -1) {
                    val socialLogin = uid.substring(i + 1)

                    imageAvatarRes = avatarByDomain[socialLogin] ?: DEFAULT_AVATAR_RES
                }
            }

            return imageAvatarRes
        }
    }
}
