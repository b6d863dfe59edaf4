/*
 * Carries every option of the login flow as one Parcelable value that travels in a Bundle under
 * the key "passport-login-properties". Instances come from three places: the nested builder,
 * fromLoginProperties converting the public API properties, or CREATOR reading a Parcel that
 * writeToParcel produced. The Parcel holds no field names, so the writer and reader must keep the
 * same field order. Optional nested values are framed by an int flag: 1 followed by the value, or
 * 0 alone for null. equals, hashCode and toString all cover the same twenty-three constructor
 * fields, so a new field must be added to each of them and to both Parcel methods.
 */
package com.yandex.passport.account

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportBindPhoneProperties
import com.yandex.passport.api.PassportFilter
import com.yandex.passport.api.PassportLoginProperties
import com.yandex.passport.api.PassportSocialConfiguration
import com.yandex.passport.api.PassportSocialRegistrationProperties
import com.yandex.passport.api.PassportTheme
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.UserCredentials
import com.yandex.passport.api.internal.PassportLoginPropertiesInternal
import com.yandex.passport.hosts.AppIconUtils
import com.yandex.passport.internal.parcel.TurboAuthParams
import java.util.LinkedHashMap

/**
 * Parameters of the login flow, passed in a Bundle.
 */
class LoginProperties(
    override val applicationPackageName: String?,
    val isWebAmForbidden: Boolean,
    val applicationVersion: String?,
    override val filter: AccountFilter,
    override val theme: PassportTheme,
    override val animationTheme: AnimationTheme?,
    override val selectedUid: Uid?,
    override val selectedAccountName: String?,
    override val isAdditionOnlyRequired: Boolean,
    override val isRegistrationOnlyRequired: Boolean,
    override val socialConfiguration: PassportSocialConfiguration?,
    override val loginHint: String?,
    val isFromAuthSdk: Boolean,
    val userCredentials: UserCredentials?,
    override val socialRegistrationProperties: SocialRegistrationProperties,
    override val visualProperties: VisualProperties,
    override val bindPhoneProperties: BindPhoneProperties?,
    override val source: String?,
    override val analyticsParams: Map<String, String>,
    override val turboAuthParams: TurboAuthParams?,
    override val webAmProperties: WebAmProperties?,
    val samlSsoUrl: String? = null,
    /** The flow signs in again to the selected account, rather than taking it as it is. */
    val isForceRelogin: Boolean = false,
) : PassportLoginPropertiesInternal, Parcelable, AuthProperties {

    /** The web sign-in can't do what these properties ask: bind a phone, finish a social registration, use given credentials. */
    val isNativeOnly: Boolean
        get() = bindPhoneProperties != null || socialRegistrationProperties.uid != null || userCredentials != null

    /**
     * The kinds of account the filter lets the web sign-in offer, comma-separated.
     */
    fun buildFilterString(): String = listOfNotNull(
        "portal".takeUnless { filter.onlyPhonish },
        "social".takeUnless { filter.excludeSocial || filter.onlyPhonish },
        "lite".takeUnless { filter.excludeLite || filter.onlyPhonish },
        "phonish".takeIf { filter.includePhonish || filter.onlyPhonish },
        "neophonish".takeIf { filter.isNeophonish },
        "mailish".takeIf { filter.includeMailish }
    ).joinToString(",")

    /**
     * Wraps this object in a new Bundle under the key that hasLoginProperties checks and
     * fromBundle reads. The result is never null, despite the nullable return type.
     */
    fun toBundle(): Bundle? {
        val bundle = Bundle()
        bundle.putParcelable("passport-login-properties", this)
        return bundle
    }

    /**
     * 0 declares that the flattened form carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in constructor order, and createFromParcel reads them back in exactly this
     * order. Adding, removing or reordering a write here without the same change there shifts
     * every later read onto the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(applicationPackageName)
        // Booleans are written as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        dest.writeInt(if (isWebAmForbidden) 1 else 0)
        dest.writeString(applicationVersion)
        // filter is non-null, so it is written with no presence flag, as are
        // socialRegistrationProperties and visualProperties.
        filter.writeToParcel(dest, 0)
        // The enum is written as its constant name and read back with valueOf, so the name written
        // must still match a PassportTheme constant when the Parcel is read.
        dest.writeString(theme.name)
        // A null animationTheme writes only 0, and a non-null one writes 1 followed by its own
        // fields. The let block returns Unit, which is non-null, so the elvis branch runs only
        // when the value is null.
        animationTheme?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        // Same flag framing for the selected uid: the reader checks the flag before calling
        // Uid.CREATOR.
        selectedUid?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        dest.writeString(selectedAccountName)
        dest.writeInt(if (isAdditionOnlyRequired) 1 else 0)
        dest.writeInt(if (isRegistrationOnlyRequired) 1 else 0)
        // The social configuration is an enum and, after its flag, is written as its name, then
        // read back with valueOf.
        socialConfiguration?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        } ?: dest.writeInt(0)
        dest.writeString(loginHint)
        dest.writeInt(if (isFromAuthSdk) 1 else 0)
        // Same framing for the credentials: 0 alone for null, otherwise 1 and the credentials' own
        // fields.
        userCredentials?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        socialRegistrationProperties.writeToParcel(dest, 0)
        visualProperties.writeToParcel(dest, 0)
        bindPhoneProperties?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        dest.writeString(source)
        // The map is written as its entry count followed by key and value pairs in iteration
        // order; an empty map writes just 0.
        dest.writeInt(analyticsParams.size)
        for ((key, value) in analyticsParams) {
            dest.writeString(key)
            dest.writeString(value)
        }
        // turboAuthParams and then webAmProperties use the flag framing, in this order, to match
        // the two reads that follow the map.
        turboAuthParams?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        webAmProperties?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, 0)
        } ?: dest.writeInt(0)
        // samlSsoUrl and isForceRelogin come last, and the reader takes them in the final two
        // arguments of the constructor call.
        dest.writeString(samlSsoUrl)
        dest.writeInt(if (isForceRelogin) 1 else 0)
    }

    /**
     * Compares all twenty-three fields, the same set that hashCode mixes, so equal objects always
     * get equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginProperties) return false

        // analyticsParams compares by map contents, so two maps with the same entries in a
        // different insertion order still count as equal.
        return applicationPackageName == other.applicationPackageName &&
                isWebAmForbidden == other.isWebAmForbidden &&
                applicationVersion == other.applicationVersion &&
                filter == other.filter &&
                theme == other.theme &&
                animationTheme == other.animationTheme &&
                selectedUid == other.selectedUid &&
                selectedAccountName == other.selectedAccountName &&
                isAdditionOnlyRequired == other.isAdditionOnlyRequired &&
                isRegistrationOnlyRequired == other.isRegistrationOnlyRequired &&
                socialConfiguration == other.socialConfiguration &&
                loginHint == other.loginHint &&
                isFromAuthSdk == other.isFromAuthSdk &&
                userCredentials == other.userCredentials &&
                socialRegistrationProperties == other.socialRegistrationProperties &&
                visualProperties == other.visualProperties &&
                bindPhoneProperties == other.bindPhoneProperties &&
                source == other.source &&
                analyticsParams == other.analyticsParams &&
                turboAuthParams == other.turboAuthParams &&
                webAmProperties == other.webAmProperties &&
                samlSsoUrl == other.samlSsoUrl &&
                isForceRelogin == other.isForceRelogin
    }

    /**
     * Folds the fields in the same order as equals. Each step multiplies the running total by 31
     * and adds the field's hash, using 0 for null and 1 or 0 for booleans; Int overflow simply
     * wraps.
     */
    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (applicationPackageName?.hashCode() ?: 0)
        result = 31 * result + (if (isWebAmForbidden) 1 else 0)
        result = 31 * result + (applicationVersion?.hashCode() ?: 0)
        result = 31 * result + filter.hashCode()
        result = 31 * result + theme.hashCode()
        result = 31 * result + (animationTheme?.hashCode() ?: 0)
        result = 31 * result + (selectedUid?.hashCode() ?: 0)
        result = 31 * result + (selectedAccountName?.hashCode() ?: 0)
        result = 31 * result + (if (isAdditionOnlyRequired) 1 else 0)
        result = 31 * result + (if (isRegistrationOnlyRequired) 1 else 0)
        result = 31 * result + (socialConfiguration?.hashCode() ?: 0)
        result = 31 * result + (loginHint?.hashCode() ?: 0)
        result = 31 * result + (if (isFromAuthSdk) 1 else 0)
        result = 31 * result + (userCredentials?.hashCode() ?: 0)
        result = 31 * result + socialRegistrationProperties.hashCode()
        result = 31 * result + visualProperties.hashCode()
        result = 31 * result + (bindPhoneProperties?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + analyticsParams.hashCode()
        result = 31 * result + (turboAuthParams?.hashCode() ?: 0)
        result = 31 * result + (webAmProperties?.hashCode() ?: 0)
        result = 31 * result + (samlSsoUrl?.hashCode() ?: 0)
        // isForceRelogin is added last with no multiplier after it, so two objects that differ
        // only in that flag get hashes exactly 1 apart, for example h and h + 1.
        result = 31 * result + (if (isForceRelogin) 1 else 0)
        return result
    }

    /**
     * Prints every field in constructor order through each value's own toString; null values print
     * as null.
     */
    override fun toString(): String {
        return "LoginProperties(applicationPackageName=$applicationPackageName, " +
                "isWebAmForbidden=$isWebAmForbidden, " +
                "applicationVersion=$applicationVersion, " +
                "filter=$filter, " +
                "theme=$theme, " +
                "animationTheme=$animationTheme, " +
                "selectedUid=$selectedUid, " +
                "selectedAccountName=$selectedAccountName, " +
                "isAdditionOnlyRequired=$isAdditionOnlyRequired, " +
                "isRegistrationOnlyRequired=$isRegistrationOnlyRequired, " +
                "socialConfiguration=$socialConfiguration, " +
                "loginHint=$loginHint, " +
                "isFromAuthSdk=$isFromAuthSdk, " +
                "userCredentials=$userCredentials, " +
                "socialRegistrationProperties=$socialRegistrationProperties, " +
                "visualProperties=$visualProperties, " +
                "bindPhoneProperties=$bindPhoneProperties, " +
                "source=$source, " +
                "analyticsParams=$analyticsParams, " +
                "turboAuthParams=$turboAuthParams, " +
                "webAmProperties=$webAmProperties, " +
                "samlSsoUrl=$samlSsoUrl, " +
                "isForceRelogin=$isForceRelogin" +
                ")"
    }

    /**
     * Holds the Parcelable CREATOR and the entry points that build properties from the API
     * interface or fetch them from a Bundle.
     */
    companion object {

        /** The device's accounts that the flows are given (see [AccountsSelection]). */
        @JvmField
        val builder = AccountsSelection(false)

        @JvmField
        val CREATOR: Parcelable.Creator<LoginProperties?> = object : Parcelable.Creator<LoginProperties?> {
            // The suppression covers the final cast of the analytics map from nullable to non-null
            // key and value types, which is not checked at runtime.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): LoginProperties {
                // Reads mirror writeToParcel step for step. Each readInt before an optional value
                // is its presence flag, and any non-zero value means the value follows.
                val applicationPackageName = source.readString()
                val isWebAmForbidden = source.readInt() != 0
                val applicationVersion = source.readString()
                val filter = AccountFilter.CREATOR.createFromParcel(source)
                // A null name throws from !!, and a name with no matching constant makes valueOf
                // throw IllegalArgumentException.
                val theme = PassportTheme.valueOf(source.readString()!!)
                val animationTheme = if (source.readInt() != 0) {
                    AnimationTheme.CREATOR.createFromParcel(source)
                } else {
                    null
                }
                val selectedUid = if (source.readInt() != 0) {
                    Uid.CREATOR.createFromParcel(source)
                } else {
                    null
                }
                val selectedAccountName = source.readString()
                val isAdditionOnlyRequired = source.readInt() != 0
                val isRegistrationOnlyRequired = source.readInt() != 0
                // Reads the flag first; only when it is non-zero is a name read and converted with
                // valueOf, with the same failure cases as the theme.
                val socialConfiguration = if (source.readInt() != 0) {
                    PassportSocialConfiguration.valueOf(source.readString()!!)
                } else {
                    null
                }
                val loginHint = source.readString()
                val isFromAuthSdk = source.readInt() != 0
                // The nested CREATORs read their own fields from the current Parcel position, so
                // each must consume exactly what its writeToParcel wrote.
                val userCredentials = if (source.readInt() != 0) {
                    UserCredentials.CREATOR.createFromParcel(source)
                } else {
                    null
                }
                val socialRegistrationProperties =
                    SocialRegistrationProperties.CREATOR.createFromParcel(source)
                val visualProperties =
                    VisualProperties.CREATOR.createFromParcel(source)
                val bindPhoneProperties = if (source.readInt() != 0) {
                    BindPhoneProperties.CREATOR.createFromParcel(source)
                } else {
                    null
                }
                // Named source2 because the Parcel parameter already uses the name source.
                val source2 = source.readString()
                // A count of 0 leaves the map empty. The count also sets the map's initial
                // capacity, so a negative count makes the LinkedHashMap constructor throw
                // IllegalArgumentException.
                val parameterCount = source.readInt()
                // Entries are stored as read, without null checks
                val analytics = LinkedHashMap<String?, String?>(parameterCount)
                // Reads a key and then a value for each entry. A repeated key keeps the later
                // value and leaves the map short of the count: count 3 with keys a, b, a gives two
                // entries, with a mapped to the third value.
                for (i in 0 until parameterCount) {
                    analytics[source.readString()] = source.readString()
                }
                val turboAuthParams = if (source.readInt() != 0) {
                    TurboAuthParams.CREATOR.createFromParcel(source)
                } else {
                    null
                }
                // The web sign-in properties are read into amProperties and passed as the
                // constructor's webAmProperties.
                val amProperties = if (source.readInt() != 0) {
                    WebAmProperties.CREATOR.createFromParcel(source)
                } else {
                    null
                }
                // Kotlin evaluates arguments left to right, so the two trailing reads take
                // samlSsoUrl first and then the isForceRelogin flag, matching the write order.
                return LoginProperties(
                    applicationPackageName,
                    isWebAmForbidden,
                    applicationVersion,
                    filter,
                    theme,
                    animationTheme,
                    selectedUid,
                    selectedAccountName,
                    isAdditionOnlyRequired,
                    isRegistrationOnlyRequired,
                    socialConfiguration,
                    loginHint,
                    isFromAuthSdk,
                    userCredentials,
                    socialRegistrationProperties,
                    visualProperties,
                    bindPhoneProperties,
                    source2,
                    analytics as Map<String, String>,
                    turboAuthParams,
                    amProperties,
                    source.readString(),
                    source.readInt() != 0
                )
            }

            // Used by the Parcel machinery for arrays; the slots start as null, hence the nullable
            // element type.
            override fun newArray(size: Int): Array<LoginProperties?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads bindPhoneProperties and animationTheme through the public interface, then casts to
         * PassportLoginPropertiesInternal for the rest. An object that does not implement the
         * internal interface makes the cast throw ClassCastException.
         */
        fun fromLoginProperties(passportLoginProperties: PassportLoginProperties): LoginProperties {
            val bindPhoneProperties = passportLoginProperties.bindPhoneProperties
            val animationTheme = passportLoginProperties.animationTheme

            (passportLoginProperties as PassportLoginPropertiesInternal).let {
                // Each nested API value goes through its internal type's from or factory
                // conversion, and null stays null. isFromAuthSdk and isWebAmForbidden are fixed to
                // false, applicationVersion and userCredentials to null, and samlSsoUrl and
                // isForceRelogin keep their defaults.
                return LoginProperties(
                    applicationPackageName = it.applicationPackageName,
                    filter = AccountFilter.from(it.filter),
                    theme = it.theme,
                    animationTheme = animationTheme?.let { theme -> AnimationTheme.from(theme) },
                    selectedUid = it.selectedUid?.let { uid -> Uid.factory.fromPassportUid(uid) },
                    selectedAccountName = it.selectedAccountName,
                    isAdditionOnlyRequired = it.isAdditionOnlyRequired,
                    isRegistrationOnlyRequired = it.isRegistrationOnlyRequired,
                    socialConfiguration = it.socialConfiguration,
                    loginHint = it.loginHint,
                    socialRegistrationProperties = SocialRegistrationProperties.from(it.socialRegistrationProperties),
                    visualProperties = VisualProperties.from(it.visualProperties),
                    bindPhoneProperties = bindPhoneProperties?.let { props -> BindPhoneProperties.from(props) },
                    source = it.source,
                    analyticsParams = it.analyticsParams,
                    turboAuthParams = it.turboAuthParams?.let { params -> TurboAuthParams(params) },
                    webAmProperties = it.webAmProperties?.let { props -> WebAmProperties.from(props) },

                    isFromAuthSdk = false,
                    isWebAmForbidden = false,
                    applicationVersion = null,
                    userCredentials = null,
                )
            }
        }

        /**
         * Returns true whenever the key exists, even when it maps to null; fromBundle still throws
         * in that case.
         */
        fun hasLoginProperties(bundle: Bundle): Boolean {
            return bundle.containsKey("passport-login-properties")
        }

        /**
         * Sets the Bundle's class loader before reading, so unparcelling can resolve
         * LoginProperties and its nested classes; this changes the caller's Bundle. Throws
         * IllegalStateException when the key is missing or holds no value.
         */
        fun fromBundle(bundle: Bundle): LoginProperties {
            bundle.classLoader = AppIconUtils.getClassLoader()
            return bundle.getParcelable<LoginProperties>("passport-login-properties")
                ?: throw IllegalStateException("Bundle has no B")
        }
    }

    /**
     * The name the flows build under; the same builder.
     */
    class Builder : LoginPropertiesBuilder {
        /**
         * Both constructors only delegate to LoginPropertiesBuilder, so this class adds no
         * behavior of its own.
         */
        constructor() : super()

        constructor(loginProperties: LoginProperties) : super(loginProperties)
    }

    /**
     * Collects values for one LoginProperties. Each setter stores one value and returns this for
     * chaining, and build checks the required filter before assembling the result.
     */
    open class LoginPropertiesBuilder : PassportLoginProperties.Builder {
        private var isWebAmForbidden = false
        private var applicationVersion: String? = null
        /**
         * Required: build throws while this is still null.
         */
        private var filter: AccountFilter? = null
        /**
         * LIGHT unless setTheme or the copy constructor replaces it.
         */
        private var theme: PassportTheme = PassportTheme.LIGHT
        private var animationTheme: AnimationTheme? = null
        private var selectedUid: Uid? = null
        private var selectedAccountName: String? = null
        private var isAdditionOnlyRequired = false
        private var isRegistrationOnlyRequired = false
        private var socialConfiguration: PassportSocialConfiguration? = null
        private var loginHint: String? = null
        private var isFromAuthSdk = false
        private var userCredentials: UserCredentials? = null
        /**
         * Starts as a SocialRegistrationProperties built with no options, so the built object
         * never gets null here.
         */
        private var socialRegistrationProperties: SocialRegistrationProperties = SocialRegistrationProperties.Builder().build()
        /**
         * Stays null until build fills it from visualPropertiesBuilder, unless the copy
         * constructor has already set it.
         */
        private var visualProperties: VisualProperties? = null
        private val visualPropertiesBuilder = VisualProperties.Builder()
        private var bindPhoneProperties: BindPhoneProperties? = null
        private var source: String? = null
        /**
         * Keeps insertion order, and build passes this map as analyticsParams.
         */
        private val analyticsParams = LinkedHashMap<String, String>()
        private var turboAuthParams: TurboAuthParams? = null
        private var webAmProperties: WebAmProperties? = null
        private var applicationPackageName: String? = null
        private var isForceRelogin = false

        constructor()

        /**
         * Loads every value from existing properties, so a caller can change a few of them and
         * build again.
         */
        constructor(loginProperties: LoginProperties) {
            applicationPackageName = loginProperties.applicationPackageName
            isWebAmForbidden = loginProperties.isWebAmForbidden
            applicationVersion = loginProperties.applicationVersion
            filter = loginProperties.filter
            theme = loginProperties.theme
            animationTheme = loginProperties.animationTheme
            selectedUid = loginProperties.selectedUid
            selectedAccountName = loginProperties.selectedAccountName
            isAdditionOnlyRequired = loginProperties.isAdditionOnlyRequired
            isRegistrationOnlyRequired = loginProperties.isRegistrationOnlyRequired
            socialConfiguration = loginProperties.socialConfiguration
            loginHint = loginProperties.loginHint
            isFromAuthSdk = loginProperties.isFromAuthSdk
            userCredentials = loginProperties.userCredentials
            socialRegistrationProperties = loginProperties.socialRegistrationProperties
            // Once this is set here, build skips visualPropertiesBuilder and passes this instance
            // on.
            this.visualProperties = loginProperties.visualProperties
            bindPhoneProperties = loginProperties.bindPhoneProperties
            source = loginProperties.source
            // putAll adds entries to the builder's own map rather than replacing it; for a new
            // builder the map starts empty.
            analyticsParams.putAll(loginProperties.analyticsParams)
            turboAuthParams = loginProperties.turboAuthParams
            webAmProperties = loginProperties.webAmProperties
            isForceRelogin = loginProperties.isForceRelogin
        }

        fun setApplicationVersion(applicationVersion: String): LoginPropertiesBuilder {
            this.applicationVersion = applicationVersion

            return this
        }

        /**
         * Only sets the flag to true; no method shown sets it back to false.
         */
        fun requireAdditionOnly(): LoginPropertiesBuilder {
            isAdditionOnlyRequired = true

            return this
        }

        fun setApplicationPackageName(applicationPackageName: String?): LoginPropertiesBuilder {
            this.applicationPackageName = applicationPackageName

            return this
        }

        /**
         * Converts the API object. A non-null value makes isNativeOnly true on the built
         * properties.
         */
        fun setBindPhoneProperties(bindPhoneProperties: PassportBindPhoneProperties): LoginPropertiesBuilder {
            this.bindPhoneProperties = BindPhoneProperties.from(bindPhoneProperties)

            return this
        }

        fun requireRegistrationWithPhone(): LoginPropertiesBuilder {

            return this
        }

        /**
         * Overrides the API builder's method. A null uid clears any earlier selection, and a
         * non-null one is converted with Uid.factory.fromPassportUid.
         */
        override fun selectAccount(selectedUid: PassportUid?): LoginPropertiesBuilder {
            this.selectedUid = if (selectedUid != null) Uid.factory.fromPassportUid(selectedUid) else null

            return this
        }

        /**
         * Sets the account name, which is stored apart from the uid; neither overload changes the
         * other's value.
         */
        fun selectAccount(selectedAccountName: String?): LoginPropertiesBuilder {
            this.selectedAccountName = selectedAccountName

            return this
        }

        /**
         * Makes isForceRelogin true in every object this builder builds afterwards.
         */
        fun forceRelogin(): LoginPropertiesBuilder {
            isForceRelogin = true

            return this
        }

        fun setIsWebAmForbidden(isWebAmForbidden: Boolean): LoginPropertiesBuilder {
            this.isWebAmForbidden = isWebAmForbidden

            return this
        }

        /**
         * Converts the API filter into the AccountFilter that build requires; a later call
         * replaces the earlier value.
         */
        override fun setFilter(filter: PassportFilter): LoginPropertiesBuilder {
            this.filter = AccountFilter.from(filter)

            return this
        }

        fun setLoginHint(loginHint: String?): LoginPropertiesBuilder {
            this.loginHint = loginHint

            return this
        }

        fun setSocialConfiguration(socialConfiguration: PassportSocialConfiguration?): LoginPropertiesBuilder {
            this.socialConfiguration = socialConfiguration

            return this
        }

        /**
         * A converted value whose uid is non-null makes isNativeOnly true on the built properties.
         */
        fun setSocialRegistrationProperties(socialRegistrationProperties: PassportSocialRegistrationProperties): LoginPropertiesBuilder {
            this.socialRegistrationProperties =
                SocialRegistrationProperties.from(socialRegistrationProperties)

            return this
        }

        fun requireRegistrationOnly(): LoginPropertiesBuilder {
            isRegistrationOnlyRequired = true

            return this
        }

        /**
         * A non-null value makes isNativeOnly true, and null clears earlier credentials.
         */
        fun setUserCredentials(userCredentials: UserCredentials?): LoginPropertiesBuilder {
            this.userCredentials = userCredentials

            return this
        }

        /**
         * Replaces the LIGHT default.
         */
        override fun setTheme(theme: PassportTheme): LoginPropertiesBuilder {
            this.theme = theme

            return this
        }

        fun setSource(source: String?): LoginPropertiesBuilder {
            this.source = source

            return this
        }

        /**
         * Throws IllegalStateException before building anything when no filter was set.
         */
        override fun build(): LoginProperties {
            if (filter == null) {
                throw IllegalStateException("You must set filter")
            }
            // Stores the built VisualProperties back in the builder, so a second build call reuses
            // the same instance instead of building again.
            if (visualProperties == null) {
                visualProperties = visualPropertiesBuilder.build()
            }
            // Fields that have no setter in this builder pass whatever the copy constructor or the
            // defaults left in them.
            return LoginProperties(
                applicationPackageName = applicationPackageName,
                isWebAmForbidden = isWebAmForbidden,
                applicationVersion = applicationVersion,
                filter = filter!!,
                theme = theme,
                animationTheme = animationTheme,
                selectedUid = selectedUid,
                selectedAccountName = selectedAccountName,
                isAdditionOnlyRequired = isAdditionOnlyRequired,
                isRegistrationOnlyRequired = isRegistrationOnlyRequired,
                socialConfiguration = socialConfiguration,
                loginHint = loginHint,
                isFromAuthSdk = isFromAuthSdk,
                userCredentials = userCredentials,
                socialRegistrationProperties = socialRegistrationProperties,
                visualProperties = visualProperties!!,
                bindPhoneProperties = bindPhoneProperties,
                source = source,
                analyticsParams = analyticsParams,
                turboAuthParams = turboAuthParams,
                webAmProperties = webAmProperties,
                isForceRelogin = isForceRelogin,
            )
        }
    }
}
