/*
 * Supplies user-agreement, privacy-policy and taxi-agreement texts and URLs by key, and checks
 * whether a link is one of those URLs. The get operator reads the four text keys from string
 * resources on each call and the three URL keys from a map filled once at construction. isKnownUrl
 * lowercases a URI and compares it against that same map.
 */
package com.yandex.passport.internal.ui.domik.smartlock

import android.content.Context
import android.net.Uri
import com.yandex.passport.R
import com.yandex.passport.account.PassportProperties2
import com.yandex.passport.hosts.ViewUtils
import java.util.Locale

class EulaTextProvider(private val context: Context, private val properties: PassportProperties2) {

    enum class EulaKey(val value: String) {
        RegFormat("regFormat"),
        UserAgreementText("userAgreementText"),
        UserAgreementUrl("userAgreementUrl"),
        PrivacyPolicyText("privacyPolicyText"),
        PrivacyPolicyUrl("privacyPolicyUrl"),
        TaxiAgreementText("taxiAgreementText"),
        TaxiAgreementUrl("taxiAgreementUrl");

        companion object {

            /**
             * The enum values are distinct, so each string maps to exactly one key:
             * fromValue("regFormat") gives RegFormat, and any unknown string gives null.
             */
            private val keysByValue: Map<String, EulaKey> = values().associateBy { it.value }
            private val valueSet: Set<String> = values().map { it.value }.toSet()

            fun fromValue(value: String): EulaKey? = keysByValue[value]
            fun getAllValues(): Set<String> = valueSet
        }
    }

    val isTaxiEnabled = ViewUtils.isTaxiEnabled(context)

    /**
     * Built once from the context and properties. isKnownUrl recognises only the three URLs stored
     * here, and any of these values may be null.
     */
    private val overrides: Map<EulaKey, String?> = mapOf(
        EulaKey.UserAgreementUrl to ViewUtils.getUserAgreementUrl(context, properties),
        EulaKey.PrivacyPolicyUrl to ViewUtils.getPrivacyPolicyUrl(context, properties),
        EulaKey.TaxiAgreementUrl to context.getString(R.string.passport_eula_taxi_agreement_url_override)
    )

    operator fun get(key: EulaKey): String? {
        return when (key) {
            EulaKey.RegFormat -> context.getString(R.string.passport_eula_reg_format_android)
            EulaKey.UserAgreementText -> context.getString(R.string.passport_eula_user_agreement_text)
            EulaKey.PrivacyPolicyText -> context.getString(R.string.passport_eula_privacy_policy_text)
            EulaKey.TaxiAgreementText -> context.getString(R.string.passport_eula_taxi_agreement_text_override)
            else -> overrides[key]
        }
    }

    /**
     * Проверяет, что переданный url является одним из ссылок на пользовательское соглашение.
     */
    fun isKnownUrl(uri: Uri): Boolean {
        // A fixed locale keeps lowercasing the same on every device; a Turkish locale, for
        // example, would turn "I" into a dotless "ı".
        val locale = Locale.US
        val normalized = Uri.Builder()
            .scheme(uri.scheme?.toLowerCase(locale))
            .authority(uri.authority?.toLowerCase(locale))
            .path(uri.path?.toLowerCase(locale))
            .query(uri.query?.toLowerCase(locale))
            .fragment(uri.fragment?.toLowerCase(locale)).build()
        return overrides.values.any { Uri.parse(it) == normalized }
    }
}
