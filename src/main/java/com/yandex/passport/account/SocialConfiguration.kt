package com.yandex.passport.account

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.R
import com.yandex.passport.api.PassportSocialConfiguration

/**
 * A social network or mail provider that a login or a binding goes through, with the code the
 * backend knows it by. The OAuth client id and scope are set only where a flow hands them in.
 */
data class SocialConfiguration(
    val id: PassportSocialConfiguration,
    val providerCode: String?,
    val clientId: String?,
    val scope: String?,
    /** Where the provider's page in the browser returns to; set where a flow hands it in, as the client id. */
    val redirectUri: String? = null,
    /** Whether the network's own app signs in, where the device has it, rather than its web page. */
    val isNative: Boolean = false
) : Parcelable {

    /** Social networks sign in by OAuth; the other mail providers by their mail box. */
    enum class ProviderType { SOCIAL, MAILISH }

    val type: ProviderType
        get() = if (id == PassportSocialConfiguration.MAILISH_OTHER) ProviderType.MAILISH else ProviderType.SOCIAL

    /** The name the social factories read [type] by. */
    val provider: ProviderType
        get() = type

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id.name)
        parcel.writeString(providerCode)
        parcel.writeString(clientId)
        parcel.writeString(scope)
        parcel.writeString(redirectUri)
        parcel.writeInt(if (isNative) 1 else 0)
    }

    class Factory {
        fun fromProvider(code: String) = fromProviderCode(code)
    }

    companion object {
        @JvmField
        val factory = Factory()

        private val providerCodes = mapOf(
            PassportSocialConfiguration.SOCIAL_VKONTAKTE to "vk",
            PassportSocialConfiguration.SOCIAL_FACEBOOK to "fb",
            PassportSocialConfiguration.SOCIAL_TWITTER to "tw",
            PassportSocialConfiguration.SOCIAL_ODNOKLASSNIKI to "ok",
            PassportSocialConfiguration.SOCIAL_MAILRU to "mr",
            PassportSocialConfiguration.SOCIAL_GOOGLE to "gg"
        )

        @JvmStatic
        fun from(id: PassportSocialConfiguration) = SocialConfiguration(id, providerCodes[id], null, null)

        @JvmStatic
        fun fromSocialConfiguration(id: PassportSocialConfiguration) = from(id)

        /** The network an account was made with, by its provider code; null for other accounts. */
        @JvmStatic
        fun fromAccount(masterAccount: MasterAccount): SocialConfiguration? =
            masterAccount.socialProviderCode?.let { fromProviderCode(it) }?.let { from(it) }

        /** The name shown for each provider code. */
        @JvmStatic
        fun labels(): Map<String, Int> = mapOf(
            "vk" to R.string.passport_social_label_vk,
            "fb" to R.string.passport_social_label_fb,
            "tw" to R.string.passport_social_label_tw,
            "ok" to R.string.passport_social_label_ok,
            "mr" to R.string.passport_social_label_mr,
            "gg" to R.string.passport_social_label_gg
        )

        /** The icon shown for each provider code. */
        @JvmStatic
        fun icons(): Map<String, Int> = mapOf(
            "vk" to R.drawable.passport_social_vk,
            "fb" to R.drawable.passport_social_fb,
            "tw" to R.drawable.passport_social_tw,
            "ok" to R.drawable.passport_social_ok,
            "mr" to R.drawable.passport_social_mr,
            "gg" to R.drawable.passport_social_gg
        )

        /** The names of [labels] by social network. */
        val textResources: Map<PassportSocialConfiguration, Int>
            get() = providerCodes.mapValues { labels().getValue(it.value) }

        /** The icons of [icons] by social network. */
        val iconResources: Map<PassportSocialConfiguration, Int>
            get() = providerCodes.mapValues { icons().getValue(it.value) }

        /** Null for a code that no social network has. */
        @JvmStatic
        fun fromProviderCode(code: String): PassportSocialConfiguration? =
            providerCodes.entries.firstOrNull { it.value == code }?.key

        @JvmField
        val CREATOR = object : Parcelable.Creator<SocialConfiguration> {
            override fun createFromParcel(parcel: Parcel) = SocialConfiguration(
                PassportSocialConfiguration.valueOf(parcel.readString()!!),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<SocialConfiguration?> = arrayOfNulls(size)
        }
    }
}
