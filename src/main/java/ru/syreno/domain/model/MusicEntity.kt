/*
 * Models a music item as one of three Parcelable variants. Content and Radio carry a nullable id
 * and a needLoading flag, exposed through isNeedLoading. Unknown has a null id and reports false
 * for isNeedLoading. Content and Radio each write the id string and then the flag as an int, and
 * their creators read them back in that order. Unknown is a singleton: its constructor is private,
 * and both code and its creator use the companion instance.
 */
package ru.syreno.domain.model

import android.os.Parcel
import android.os.Parcelable

sealed class MusicEntity : Parcelable {

    abstract val id: String?

    abstract val isNeedLoading: Boolean

    /**
     * needLoading defaults to true, so Content(id) asks for loading unless told otherwise. As a
     * data class, its equality covers both id and the flag.
     */
    data class Content(override val id: String?, val needLoading: Boolean = true) : MusicEntity() {

        override val isNeedLoading: Boolean
            get() = needLoading

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            // The flag is written as 1 or 0, and the creator reads any nonzero value as true.
            out.writeInt(if (needLoading) 1 else 0)
        }

        private class ContentParcelCreator : Parcelable.Creator<Content> {

            override fun createFromParcel(parcel: Parcel): Content {
                val id = parcel.readString()
                val needLoading = parcel.readInt() != 0

                return Content(id, needLoading)
            }

            override fun newArray(size: Int): Array<Content?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Content> = ContentParcelCreator()
        }
    }

    /**
     * Radio has the same fields, defaults and parcel layout as Content. The two differ only by
     * type.
     */
    data class Radio(override val id: String?, val needLoading: Boolean = true) : MusicEntity() {

        override val isNeedLoading: Boolean
            get() = needLoading

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeInt(if (needLoading) 1 else 0)
        }

        private class RadioParcelCreator : Parcelable.Creator<Radio> {

            override fun createFromParcel(parcel: Parcel): Radio {
                val id = parcel.readString()
                val needLoading = parcel.readInt() != 0

                return Radio(id, needLoading)
            }

            override fun newArray(size: Int): Array<Radio?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Radio> = RadioParcelCreator()
        }
    }

    class Unknown private constructor() : MusicEntity() {

        override val id: String? = null

        override val isNeedLoading: Boolean
            get() = false

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Writes one int. UnknownParcelCreator reads and discards it, so both sides must keep
            // that single int to stay aligned with whatever follows in the parcel.
            out.writeInt(1)
        }

        private class UnknownParcelCreator : Parcelable.Creator<Unknown> {

            override fun createFromParcel(parcel: Parcel): Unknown {
                parcel.readInt() // marker written by writeToParcel
                // Returns the shared instance instead of a new object. Unknown does not override
                // equals, so every Unknown read back is equal to Unknown.instance by identity.
                return instance
            }

            override fun newArray(size: Int): Array<Unknown?> = arrayOfNulls(size)
        }

        companion object {
            val instance = Unknown()

            @JvmField
            val CREATOR: Parcelable.Creator<Unknown> = UnknownParcelCreator()
        }
    }
}
