package com.yandex.passport.internal.ui.domik.routing

import com.yandex.passport.account.LoginProperties
import com.yandex.passport.account.MasterAccount
import com.yandex.passport.account.Uid
import com.yandex.passport.api.PassportLoginAction
import com.yandex.passport.internal.ui.domik.BaseTrack
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.LoginSuggestions
import kotlinx.android.parcel.Parcelize

/**
 * The completion of an account that signed in but may not be used as it is (a social account
 * without a phone, for one): the flow goes on with the account and ends with its result.
 * [state] is the completion the server asks for (complete_social, complete_social_with_login,
 * complete_lite or complete_neophonish).
 */
@Parcelize
data class DomikTrack(
    override val properties: LoginProperties,
    val masterAccount: MasterAccount?,
    val loginAction: PassportLoginAction,
    override val trackId: String? = null,
    override val login: String? = null,
    override val password: String? = null,
    val state: String? = null,
    val language: String? = null,
    val country: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    override val suggestions: List<String> = emptyList(),
    override val phoneNumber: String? = null,
    val mailingConsent: Boolean = false
) : BaseTrack(), LoginSuggestions {

    /**
     * The result the flow ends with; there is one only once the track has its account.
     */
    val domikResult: DomikResult
        get() = DomikResult.create(checkNotNull(masterAccount) { "track has no account" }, null, loginAction)

    val baseTrack: BaseTrack
        get() = this

    val stepName: String?
        get() = state

    /** A social account is completed, rather than a lite or neophonish one. */
    val isSocialStep: Boolean
        get() = state == "complete_social" || state == "complete_social_with_login"

    /** The social provider the account signed in with, if it did with one. */
    val socialAuthResult: String?
        get() = masterAccount?.socialProviderCode

    val uid: Uid?
        get() = masterAccount?.uid

    /** The lite account being completed; it keeps its own login. */
    val liteAccount: MasterAccount?
        get() = masterAccount?.takeIf { it.isLite }

    val registrationProperties: LoginProperties
        get() = properties

    /** The account is already signed in, so the completion may be skipped and the flow ends with it. */
    val isSkipAllowed: Boolean
        get() = masterAccount != null

    val isSkippable: Boolean
        get() = isSkipAllowed

    fun hasLogin(): Boolean = !login.isNullOrEmpty()

    /** A neophonish account is completed with a login alone; the first suggested one is offered. */
    val loginSuggestion: String?
        get() = suggestions.firstOrNull()?.takeIf { state == "complete_neophonish" }

    override fun withTrackId(trackId: String?) = copy(trackId = trackId)

    fun withState(state: String?) = copy(state = state)

    fun withLanguage(language: String?) = copy(language = language)

    fun withCountry(country: String?) = copy(country = country)

    fun withName(firstName: String?, lastName: String?) = copy(firstName = firstName, lastName = lastName)

    fun withFirstName(firstName: String?) = copy(firstName = firstName)

    fun withLogin(login: String?) = copy(login = login)

    /** The name screen hands on the names it took. */
    fun withCredentials(firstName: String?, lastName: String?) = withName(firstName, lastName)

    fun withLoginSuggestions(suggestions: List<String>) = copy(suggestions = suggestions)

    fun withPhone(phoneNumber: String?) = copy(phoneNumber = phoneNumber)

    companion object {
        @JvmStatic
        fun create(properties: LoginProperties, masterAccount: MasterAccount?, loginAction: PassportLoginAction) =
            DomikTrack(properties, masterAccount, loginAction)
    }
}
