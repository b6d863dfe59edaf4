/*
 * Two parcelable payloads make up this sealed type, and each carries a Uri. WebUrlPushData also
 * carries a Uid and a flag. Each subclass writes its fields in a fixed order, and its CREATOR
 * reads them back in that same order, so the two sides must change together.
 */
package com.yandex.passport.auth.qr

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.account.Uid

/**
 * @see WebUrlPushData
 * @see AuthQrCardData
 */
sealed class AuthQrData : Parcelable {

    data class WebUrlPushData(
        val uri: Uri,
        val uid: Uid,
        val requireWebAuth: Boolean,
    ) : AuthQrData() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeParcelable(uri, flags)
                // The Uid writes only its own contents here, with flags 0 and no class name, so it
                // must be read back through Uid.CREATOR and not through readParcelable.
                uid.writeToParcel(parcel, 0)
                // The flag is stored as 1 or 0, and the reader treats any nonzero int as true.
                writeInt(if (requireWebAuth) 1 else 0)
            }
        }

        companion object CREATOR : Parcelable.Creator<WebUrlPushData> {
            override fun createFromParcel(parcel: Parcel): WebUrlPushData {
                return WebUrlPushData(
                    parcel.readParcelable(WebUrlPushData::class.java.classLoader)!!,
                    Uid.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<WebUrlPushData?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class AuthQrCardData(
        val uri: Uri
    ) : AuthQrData() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(uri, flags)
        }

        companion object CREATOR : Parcelable.Creator<AuthQrCardData> {
            override fun createFromParcel(parcel: Parcel): AuthQrCardData {
                // The non-null assertion throws when the parcel holds a null Uri.
                return AuthQrCardData(parcel.readParcelable(AuthQrCardData::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<AuthQrCardData?> {
                return arrayOfNulls(size)
            }
        }
    }

}
