package com.yandex.passport.core.ui.domik

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.yandex.passport.R
import com.yandex.passport.account.SocialConfiguration
import com.yandex.passport.internal.network.response.AuthMethod as ServerAuthMethod

/**
 * Works out what the password screen offers from the ways the server lets the account sign in:
 * the password (or a one-time password) first, then a magic link, then an SMS code, and the
 * account's social network in the social slot.
 */
class PasswordScreenModelFactory(
    private val trackWithExperiments: TrackWithExperiments,
    private val isPhoneNumberKnown: Boolean,
    private val isSocialAuthorizationEnabled: Boolean
) {

    fun create(): PasswordScreenModel {
        val track = trackWithExperiments.track
        // A track the server has not described yet is signed in to by password.
        val serverMethods = track.authMethods ?: listOf(ServerAuthMethod.PASSWORD)
        val isYakey = ServerAuthMethod.OTP in serverMethods
        val isPasswordRequired = isYakey || ServerAuthMethod.PASSWORD in serverMethods

        val methods = mutableListOf<PasswordScreenModel.AuthMethod>()
        if (isPasswordRequired) {
            methods.add(PasswordScreenModel.AuthMethod.PASSWORD)
        }
        if (ServerAuthMethod.MAGIC_LINK in serverMethods) {
            methods.add(PasswordScreenModel.AuthMethod.MAGIC_LINK)
        }
        if (ServerAuthMethod.SMS_CODE in serverMethods && isPhoneNumberKnown) {
            methods.add(PasswordScreenModel.AuthMethod.SMS)
        } else if (isPasswordRequired && isPhoneNumberKnown) {
            // A phone account that cannot get a code here can still win its password back by phone.
            methods.add(PasswordScreenModel.AuthMethod.NEO_PHONISH_RESTORE)
        }
        if (methods.isEmpty()) {
            methods.add(PasswordScreenModel.AuthMethod.PASSWORD)
        }
        val buttons = methods.map { PasswordScreenModel.Button(textOf(it), it) }

        val socialConfiguration = track.masterAccount
            ?.takeIf { isSocialAuthorizationEnabled }
            ?.let { SocialConfiguration.fromAccount(it) }
        val socialButton = socialConfiguration?.providerCode?.let { code ->
            val text = SocialConfiguration.labels()[code]
            val icon = SocialConfiguration.icons()[code]
            if (text != null && icon != null) {
                PasswordScreenModel.SocialButton(text, icon, PasswordScreenModel.AuthMethod.SOCIAL)
            } else {
                null
            }
        }

        return PasswordScreenModel(
            primaryButton = buttons[0],
            secondaryButton = buttons.getOrNull(1),
            tertiaryButton = buttons.getOrNull(2),
            socialButton = socialButton,
            isPasswordRequired = isPasswordRequired,
            isYakey = isYakey,
            shouldFocusPassword = buttons[0].method == PasswordScreenModel.AuthMethod.PASSWORD,
            socialConfiguration = socialConfiguration,
            analyticsParams = mapOf("auth_methods" to serverMethods.joinToString(",") { it.name.lowercase() })
        )
    }

    @StringRes
    private fun textOf(method: PasswordScreenModel.AuthMethod): Int = when (method) {
        PasswordScreenModel.AuthMethod.PASSWORD -> R.string.passport_password_sign_in
        PasswordScreenModel.AuthMethod.MAGIC_LINK -> R.string.passport_password_magic_link
        PasswordScreenModel.AuthMethod.SMS -> R.string.passport_password_sms_code
        PasswordScreenModel.AuthMethod.NEO_PHONISH_RESTORE -> R.string.passport_password_neophonish_restore
        PasswordScreenModel.AuthMethod.SOCIAL -> R.string.passport_password_sign_in
    }

    /** What the password screen shows: up to three buttons, a social one, and the password field. */
    class PasswordScreenModel(
        val primaryButton: Button,
        val secondaryButton: Button?,
        val tertiaryButton: Button?,
        val socialButton: SocialButton?,
        val isPasswordRequired: Boolean,
        val isYakey: Boolean,
        val shouldFocusPassword: Boolean,
        val socialConfiguration: SocialConfiguration?,
        val analyticsParams: Map<String, String?>
    ) {
        enum class AuthMethod { PASSWORD, SMS, MAGIC_LINK, NEO_PHONISH_RESTORE, SOCIAL }

        class Button(@StringRes val text: Int, val method: AuthMethod)

        class SocialButton(@StringRes val text: Int, @DrawableRes val icon: Int, val method: AuthMethod)
    }
}
