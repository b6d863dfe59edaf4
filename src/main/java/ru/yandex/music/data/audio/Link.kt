/*
 * Represents an external link with a type, URL, title and optional social network id, passed
 * through Parcel or Java serialization. Equality and hashing cover all four fields. The type is
 * written to the parcel by enum constant name and restored with valueOf. Type.fromString and
 * SocialNetwork.byId map strings to constants and return null when nothing matches. The Gson
 * SerializedName annotations give each Type constant its JSON name.
 */
package ru.yandex.music.data.audio

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import java.io.Serializable

class Link(
        private val type: Type,
        private val url: String,
        private val title: String,
        private val socialNetworkId: String?,
) : Parcelable, Serializable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Link) return false

        if (type != other.type) return false
        if (url != other.url) return false
        if (title != other.title) return false
        if (socialNetworkId != other.socialNetworkId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + title.hashCode()
        // A null socialNetworkId contributes 0, consistent with equals treating two null ids as
        // equal.
        result = 31 * result + (socialNetworkId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Link(type=$type, url=$url, title=$title, socialNetworkId=$socialNetworkId)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the constant name, such as OFFICIAL, not its lowercase value, because LinkCreator
        // restores it with valueOf, which expects the name.
        out.writeString(type.name)
        out.writeString(url)
        out.writeString(title)
        out.writeString(socialNetworkId)
    }

    enum class Type(private val value: String) {
        @b_2("official")
        OFFICIAL("official"),
        @b_2("social")
        SOCIAL("social"),
        @b_2("other")
        OTHER("other");

        companion object {
            @JvmStatic
            fun fromString(value: String?): Type? = values().find {
                it.value == value
            }
        }
    }

    enum class SocialNetwork(val id: String) {
        VK("vk"),
        FACEBOOK("facebook"),
        TWITTER("twitter"),
        YOUTUBE("youtube"),
        INSTAGRAM("instagram"),
        TIKTOK("tiktok"),
        KINOPOISK("kinopoisk"),
        AFISHA("afisha"),
        ZEN("zen"),
        TELEGRAM("telegram")
        ;

        companion object {
            @JvmStatic
            fun byId(id: String?) = values().find {
                it.id.equals(id, ignoreCase = true)
            }
        }
    }

    private class LinkCreator : Parcelable.Creator<Link> {
        override fun createFromParcel(inp: Parcel): Link {
            // Reads in the same order writeToParcel wrote; only the last field, socialNetworkId,
            // may come back null.
            return Link(
                Type.valueOf(inp.readString()!!),
                inp.readString()!!,
                inp.readString()!!,
                inp.readString(),
            )
        }

        override fun newArray(size: Int): Array<Link?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        private const val serialVersionUID = 1L

        @JvmField
        val CREATOR: Parcelable.Creator<Link> = LinkCreator()
    }
}
