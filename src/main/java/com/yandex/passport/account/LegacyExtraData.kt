package com.yandex.passport.account

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject

/**
 * The JSON body that accounts of the old storage kept beside the token: the uid, the names, the
 * avatar, the owner's flags and the pin codes later moved into the stash.
 */
data class LegacyExtraData(
    val uidValue: Long?,
    val displayName: String?,
    val avatarUrl: String?,
    val isAvatarEmpty: Boolean?,
    val isYandexoid: Boolean?,
    val isBetaTester: Boolean?,
    val diskPinCode: String?,
    val mailPinCode: String?,
    val stashBody: String?
) : Parcelable {

    /** The pin codes that the stash now keeps. */
    val stashExtras: Stash
        get() = Stash.factory.fromPinCodes(diskPinCode, mailPinCode)

    /** The extra data with [stashBody] in place of its own; null keeps its own. */
    fun getUserInfo(stashBody: String?): LegacyExtraData = if (stashBody == null) this else copy(stashBody = stashBody)

    /** The stored form, as [serialize] writes it. */
    val data: String
        get() = serialize()

    fun serialize(): String = JSONObject().apply {
        putOpt(KEY_UID, uidValue)
        putOpt(KEY_DISPLAY_NAME, displayName)
        putOpt(KEY_AVATAR_URL, avatarUrl)
        putOpt(KEY_AVATAR_EMPTY, isAvatarEmpty)
        putOpt(KEY_YANDEXOID, isYandexoid)
        putOpt(KEY_BETA_TESTER, isBetaTester)
        putOpt(KEY_DISK_PIN_CODE, diskPinCode)
        putOpt(KEY_MAIL_PIN_CODE, mailPinCode)
        putOpt(KEY_STASH, stashBody)
    }.toString()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(serialize())

    companion object {
        private const val KEY_UID = "uid"
        private const val KEY_DISPLAY_NAME = "display_name"
        private const val KEY_AVATAR_URL = "avatar_url"
        private const val KEY_AVATAR_EMPTY = "is_avatar_empty"
        private const val KEY_YANDEXOID = "is_yandexoid"
        private const val KEY_BETA_TESTER = "is_beta_tester"
        private const val KEY_DISK_PIN_CODE = "disk_pin_code"
        private const val KEY_MAIL_PIN_CODE = "mail_pin_code"
        private const val KEY_STASH = "stash"

        /** Null when the body is not a JSON object. */
        @JvmStatic
        fun from(body: String?): LegacyExtraData? {
            val json = try {
                JSONObject(body ?: return null)
            } catch (e: JSONException) {
                return null
            }
            fun string(key: String) = if (json.isNull(key)) null else json.getString(key)
            fun flag(key: String) = if (json.isNull(key)) null else json.getBoolean(key)
            return LegacyExtraData(
                if (json.isNull(KEY_UID)) null else json.getLong(KEY_UID),
                string(KEY_DISPLAY_NAME),
                string(KEY_AVATAR_URL),
                flag(KEY_AVATAR_EMPTY),
                flag(KEY_YANDEXOID),
                flag(KEY_BETA_TESTER),
                string(KEY_DISK_PIN_CODE),
                string(KEY_MAIL_PIN_CODE),
                string(KEY_STASH)
            )
        }

        /** Reads the stash body a stored extra data keeps; an unreadable body or none gives an empty stash. */
        @JvmField
        val parser = Parser()

        @JvmField
        val CREATOR = object : Parcelable.Creator<LegacyExtraData> {
            override fun createFromParcel(parcel: Parcel): LegacyExtraData = from(parcel.readString())!!

            override fun newArray(size: Int): Array<LegacyExtraData?> = arrayOfNulls(size)
        }
    }

    class Parser {
        fun parse(body: String?): String = from(body)?.stashBody ?: "{}"
    }
}
