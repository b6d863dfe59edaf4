package com.yandex.music.sdk.api.media.data

import android.os.Parcel
import android.os.Parcelable

/**
 *
 * Класс категорий контента, представляет маркировку трека:
 *  * NONE - оригинальный контент без маркировки
 *  * CLEAN - очищенный контент с маркировкой
 *  * EXPLICIT - оирилинальный контент с маркировкой
 */
enum class ContentWarning : Parcelable {
    /**
     * оригинальный контент без маркировки
     */
    NONE,

    /**
     * очищенный контент с маркировкой
     */
    CLEAN,

    /**
     * оирилинальный контент с маркировкой
     */
    EXPLICIT;

    /**
     * Only the constant's name is written, so parcels stay readable across reordering but not
     * across renaming.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ContentWarningCreator : Parcelable.Creator<ContentWarning> {
        override fun createFromParcel(parcel: Parcel): ContentWarning {
            // A null string fails on the non-null assertion, and an unknown name makes valueOf
            // throw IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ContentWarning?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up a static CREATOR field, and JvmField exposes it as one.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ContentWarning> = ContentWarningCreator()
    }
}
