/*
 * Declares the success and error callbacks for authorization and user-data refresh. The error type
 * is Parcelable so it can cross a Parcel: it is written as its constant name and rebuilt by
 * CREATOR.
 */
package com.yandex.music.sdk.authorizer

import android.os.Parcel
import android.os.Parcelable

/**
 * Слушатель событий авторизации и обновления данных пользователя
 *
 */
interface AuthorizerEventListener {
    /**
     * Тип ошибки
     *
     */
    enum class ErrorType : Parcelable {
        SERVER_ERROR,

        HTTP_ERROR,

        IO_ERROR,

        DATA_ERROR,

        TOKEN_ERROR,

        UNKNOWN;

        // Parcelable implementation
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the name is stored, so reordering the constants keeps parcels readable, while
            // renaming one makes its old name unreadable.
            parcel.writeString(name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ErrorType> = object : Parcelable.Creator<ErrorType> {
                override fun createFromParcel(parcel: Parcel): ErrorType {
                    // An unknown or null name throws here instead of falling back to UNKNOWN.
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<ErrorType?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


    /**
     * Вызывается при успешной авторизации
     */
    fun onSuccess()

    /**
     * Вызывается при ошибке авторизации
     *
     * @param errorType тип ошибки
     */
    fun onError(errorType: ErrorType)
}
