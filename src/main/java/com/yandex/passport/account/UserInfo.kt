package com.yandex.passport.account

import org.json.JSONObject

/**
 * An account's profile as the server's account info answer gives it. The raw body is what the
 * account stores; the time it was read and the server's freshness token (its ETag) go in the meta.
 */
class UserInfo(
    @JvmField val body: String,
    @JvmField val timestamp: Int,
    @JvmField val freshnessToken: String?,
    val uidValue: Long,
    val displayName: String,
    val displayLogin: String?,
    val primaryAliasType: Int,
    val nativeDefaultEmail: String?,
    val avatarUrl: String?,
    val isAvatarEmpty: Boolean,
    val socialProviderCode: String?,
    val isYandexoid: Boolean,
    val isBetaTester: Boolean,
    val hasPlus: Boolean,
    val firstName: String?,
    val lastName: String?,
    val birthday: String?,
    val publicId: String?
) {

    /** The login and the phone number the body gives, or null where it has none. */
    val login: String? get() = JSONObject(body).let { if (it.isNull("login")) null else it.getString("login") }
    val phoneNumber: String? get() = JSONObject(body).let { if (it.isNull("phone_number")) null else it.getString("phone_number") }

    val meta: String
        get() = JSONObject().put(KEY_TIMESTAMP, timestamp).putOpt(KEY_FRESHNESS_TOKEN, freshnessToken).toString()

    /**
     * How a user info that the server answers is still current is kept: its meta is written anew
     * with the time of that answer, the body stays.
     */
    class TokenRefreshPolicy {
        /** The meta of a user info confirmed at [timestamp], with the server's [freshnessToken]. */
        fun updateFreshnessToken(timestamp: Int, freshnessToken: String?): String =
            JSONObject().put(KEY_TIMESTAMP, timestamp).putOpt(KEY_FRESHNESS_TOKEN, freshnessToken).toString()

        fun from(body: String, meta: String?): UserInfo = Factory.from(body, meta)
    }

    companion object Factory {
        private const val KEY_TIMESTAMP = "timestamp"
        private const val KEY_FRESHNESS_TOKEN = "freshness_token"

        @JvmField
        val TOKEN_REFRESH_POLICY = TokenRefreshPolicy()

        @JvmStatic
        fun fromJson(json: JSONObject, body: String, timestamp: Int, freshnessToken: String?): UserInfo {
            fun string(key: String) = if (json.isNull(key)) null else json.getString(key)
            return UserInfo(
                body, timestamp, freshnessToken,
                json.getLong("uid"),
                json.getString("display_name"),
                string("normalized_display_login"),
                json.getInt("primary_alias_type"),
                string("native_default_email"),
                string("avatar_url"),
                json.optBoolean("is_avatar_empty"),
                string("social_provider"),
                json.optBoolean("is_yandexoid"),
                json.optBoolean("is_beta_tester"),
                json.optBoolean("has_plus"),
                string("firstname"),
                string("lastname"),
                string("birthday"),
                string("public_id")
            )
        }

        /** A user info the server sent, received at timestamp (0 where not known). */
        @JvmStatic
        fun fromBody(body: String, timestamp: Int?): UserInfo = fromJson(JSONObject(body), body, timestamp ?: 0, null)

        /** The stored form back: the body with the meta that [meta] wrote, if any. */
        @JvmStatic
        fun from(body: String, meta: String?): UserInfo {
            val metaJson = meta?.let { JSONObject(it) }
            return fromJson(
                JSONObject(body), body,
                metaJson?.optInt(KEY_TIMESTAMP) ?: 0,
                metaJson?.takeUnless { it.isNull(KEY_FRESHNESS_TOKEN) }?.getString(KEY_FRESHNESS_TOKEN)
            )
        }
    }
}
