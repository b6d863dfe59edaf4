package com.yandex.passport.internal.ui.domik

import com.yandex.passport.analytics.AuthOption
import com.yandex.passport.account.LoginProperties
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.internal.parcel.ConfirmMethod
import kotlinx.android.parcel.Parcelize

/**
 * The track of creating an account: the phone, the names, the login and the password, and why
 * the registration began ([regOrigin]).
 */
@Parcelize
data class RegTrack @JvmOverloads constructor(
    override val properties: LoginProperties,
    val regOrigin: RegTrackType,
    override val trackId: String? = null,
    override val login: String? = null,
    override val password: String? = null,
    override val phoneNumber: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val unsubscribeMailing: UnsubscribeMailing = UnsubscribeMailing.NOT_SHOWED,
    val email: String? = null,
    val masterAccount: MasterAccount? = null,
    override val suggestions: List<String> = emptyList(),
    val language: String? = null,
    val country: String? = null,
    val confirmMethod: ConfirmMethod? = null,
    val selectedUid: String? = null
) : BaseTrack(), LoginSuggestions {

    enum class RegTrackType : AuthOption {
        REGISTRATION,
        REGISTRATION_ACCOUNT_NOT_FOUND,
        LOGIN_RESTORE,
        NEOPHONISH_RESTORE,
        NEOPHONISH_RESTORE_PASSWORD,
        TURBO_AUTH_REG,
        TURBO_AUTH_AUTH;

        /** As analytics reports the origin. */
        val value: String
            get() = name.lowercase()

        /** A new account is made, rather than one signed in to or restored. */
        val isRegistration: Boolean
            get() = this == REGISTRATION || this == REGISTRATION_ACCOUNT_NOT_FOUND || this == TURBO_AUTH_REG

        /** The registration restores an account the user had, rather than making a new one. */
        val isRestore: Boolean
            get() = this == LOGIN_RESTORE || this == NEOPHONISH_RESTORE || this == NEOPHONISH_RESTORE_PASSWORD
    }

    /** What a screen's success event reports for this track: where the registration began. */
    val screenSuccess: AuthOption
        get() = regOrigin

    fun requireFirstName(): String = checkNotNull(firstName) { "first name is required" }

    fun requireLastName(): String = checkNotNull(lastName) { "last name is required" }

    override fun withTrackId(trackId: String?) = copy(trackId = trackId)

    fun withLogin(login: String?) = copy(login = login)

    fun withPassword(password: String?) = copy(password = password)

    fun withPhoneNumber(phoneNumber: String?) = copy(phoneNumber = phoneNumber)

    fun withNames(firstName: String?, lastName: String?) = copy(firstName = firstName, lastName = lastName)

    fun withUnsubscribeMailing(unsubscribeMailing: UnsubscribeMailing) =
        copy(unsubscribeMailing = unsubscribeMailing)

    fun withSuggestions(suggestions: List<String>) = copy(suggestions = suggestions)

    /**
     * The legal text was shown on an earlier screen of the flow, the one where the mailing choice
     * was made.
     */
    val isLegalHidden: Boolean
        get() = unsubscribeMailing != UnsubscribeMailing.NOT_SHOWED

    /**
     * A phone-only account may be registered at once: the names are known and the legal text was
     * already shown.
     */
    fun canRegisterNeoPhonish(): Boolean = isLegalHidden && firstName != null && lastName != null

    fun withLanguage(language: String?) = copy(language = language)

    /** How the phone is confirmed; set once a code was sent to it. */
    fun withConfirmMethod(confirmMethod: ConfirmMethod?) = copy(confirmMethod = confirmMethod)

    /** The account chosen among those the phone has, to restore. */
    fun withSelectedUid(selectedUid: String?) = copy(selectedUid = selectedUid)

    /** The language the server's messages to the user (the SMS) are in. */
    val preferredLanguage: String?
        get() = language

    val countryCode: String?
        get() = country

    /** The phone a confirmation code was already sent to: the track's once a method is set. */
    val validatedPhone: String?
        get() = if (confirmMethod != null) phoneNumber else null

    /** The step a restore goes on with: the account chosen among the phone's. */
    val stepName: String?
        get() = selectedUid

    /** The turbo flow signs in to the phone's account by its SMS, rather than registering. */
    val isPhonishAuth: Boolean
        get() = regOrigin == RegTrackType.TURBO_AUTH_AUTH

    /** The properties let the phone sign in as a phone-only account. */
    val isPhonishAllowed: Boolean
        get() = properties.filter.includePhonish

    fun setEmail(email: String?) = copy(email = email)

    /**
     * The account the registration completes, for one that signed in but lacks what a full
     * account has.
     */
    fun setAccount(masterAccount: MasterAccount?) = copy(masterAccount = masterAccount)

    companion object {
        /**
         * A registration that follows a sign-in attempt keeps its properties, track, login,
         * password and phone.
         */
        @JvmStatic
        fun create(authTrack: AuthTrack, regOrigin: RegTrackType) = RegTrack(
            authTrack.properties, regOrigin, authTrack.trackId, authTrack.login,
            authTrack.password, authTrack.phoneNumber
        )

        @JvmStatic
        fun create(properties: LoginProperties, regOrigin: RegTrackType) = RegTrack(properties, regOrigin)
    }
}
