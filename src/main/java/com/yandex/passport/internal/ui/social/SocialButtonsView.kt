package com.yandex.passport.internal.ui.social

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.yandex.passport.account.AccountFilter
import com.yandex.passport.account.SocialConfiguration

/**
 * The social sign-in buttons of the login screen, put into the given container: one per social
 * network unless the filter excludes social accounts and the host turned social sign-in off, and
 * a phone button when the filter lets phone accounts in. Each social button carries its
 * SocialConfiguration as its tag.
 */
class SocialButtonsView(
    private val container: ViewGroup,
    filter: AccountFilter,
    socialAuthorizationEnabled: Boolean
) {
    private val socialButtons = mutableListOf<View>()
    private var phoneButton: View? = null

    init {
        container.removeAllViews()
        if (!filter.excludeSocial || socialAuthorizationEnabled) {
            val labels = SocialConfiguration.labels()
            for ((code, icon) in SocialConfiguration.icons()) {
                val id = SocialConfiguration.fromProviderCode(code) ?: continue
                val button = ImageButton(container.context)
                button.setImageResource(icon)
                labels[code]?.let { button.contentDescription = container.context.getString(it) }
                button.tag = SocialConfiguration.from(id)
                container.addView(button)
                socialButtons.add(button)
            }
        }
        if (filter.includePhonish) {
            val button = ImageButton(container.context)
            button.setImageResource(android.R.drawable.ic_menu_call)
            container.addView(button)
            phoneButton = button
        }
    }

    fun setOnSocialClickListener(listener: View.OnClickListener) {
        socialButtons.forEach { it.setOnClickListener(listener) }
    }

    fun setOnPhoneClickListener(listener: View.OnClickListener) {
        phoneButton?.setOnClickListener(listener)
    }

    /** The configuration of a button this view made. */
    fun getSocialConfiguration(view: View): SocialConfiguration = view.tag as SocialConfiguration
}
