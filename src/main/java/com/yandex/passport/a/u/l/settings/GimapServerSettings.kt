/*
 * Holds server settings whose fields are all optional and filled step by step: applyHint fills
 * empty host, port and ssl from a hint, and isComplete reports when all five are set. The settings
 * pass through a Parcel with every field, but through JSON without the password.
 */
package com.yandex.passport.a.u.l.settings

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject

data class GimapServerSettings(
    val host: String?,
    val port: String?,
    val ssl: Boolean?,
    val login: String?,
    val password: String?
) : Parcelable {

    /**
     * Set fields win and only nulls take the hint, so host "a" with hint host "b" stays "a"; the
     * hint's port is stored as text.
     */
    fun applyHint(hint: Predicate.Hint): GimapServerSettings {
        return copy(
            host = host ?: hint.host,
            port = port ?: hint.port.toString(),
            ssl = ssl ?: hint.ssl
        )
    }

    fun isComplete(): Boolean {
        return host != null && port != null && ssl != null && login != null && password != null
    }

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        // Host, port, ssl and login must be non-null, or the !! throws; the password is never
        // written.
        return JSONObject().apply {
            put("host", host!!)
            put("port", port!!)
            put("ssl", ssl!!)
            put("login", login!!)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Fields are read back by position, so this order must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(host)
            writeString(port)
            // Nullable boolean: presence flag followed by the value
            if (ssl != null) {
                writeInt(1)
                writeInt(if (ssl) 1 else 0)
            } else {
                writeInt(0)
            }
            writeString(login)
            writeString(password)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<GimapServerSettings> {
            override fun createFromParcel(parcel: Parcel): GimapServerSettings {
                with(parcel) {
                    // The ssl value is read only after a non-zero presence flag, matching the
                    // one-int or two-int layout written above.
                    return GimapServerSettings(
                        host = readString(),
                        port = readString(),
                        ssl = if (readInt() != 0) readInt() != 0 else null,
                        login = readString(),
                        password = readString()
                    )
                }
            }

            override fun newArray(size: Int): Array<GimapServerSettings?> {
                return arrayOfNulls(size)
            }
        }

        fun createEmpty() = GimapServerSettings(null, null, null, null, null)

        /**
         * A missing key throws JSONException; the password is not in the JSON, so it stays null.
         */
        @Throws(JSONException::class)
        fun fromJson(json: JSONObject): GimapServerSettings {
            return GimapServerSettings(
                host = json.getString("host"),
                port = json.getString("port"),
                ssl = json.getBoolean("ssl"),
                login = json.getString("login"),
                password = null
            )
        }

    }

}
