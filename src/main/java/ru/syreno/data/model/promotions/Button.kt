package ru.syreno.data.model.promotions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.utils2.readNullableBoolean
import app.utils2.writeNullableBoolean

data class Button(
    @SerializedName("text") val text: String? = null,
    @SerializedName("action") val action: Action? = null,
    @SerializedName("focused") val focused: Boolean? = null
) : Parcelable {

    /**
     * Order text, action, focused must match createFromParcel. The nullable focused uses the
     * nullable-boolean write and read pair, so both sides agree on its encoding.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeParcelable(action, flags)
        parcel.writeNullableBoolean(focused)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Button> {
            override fun createFromParcel(source: Parcel): Button = Button(
                source.readString(),
                source.readParcelable(Action::class.java.classLoader),
                source.readNullableBoolean()
            )

            override fun newArray(size: Int): Array<Button?> = arrayOfNulls(size)
        }
    }
}
