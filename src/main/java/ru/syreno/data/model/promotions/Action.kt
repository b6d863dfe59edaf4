/*
 * Models what a promotion button does when pressed, as a sealed Parcelable hierarchy with three
 * stateless singletons (Accept, Unknown, ParseError) and two cases that carry data (Page,
 * NextScreen). The singletons write nothing, and their creators return the same object, so an
 * object keeps its identity after a round trip. Page and NextScreen call the base writeToParcel
 * first, as @CallSuper requires, then write their fields in the order their CREATOR reads them.
 * NextScreen nests a Config, which holds Buttons that carry further Actions.
 */
package ru.syreno.data.model.promotions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.CallSuper
import com.google.gson.annotations.SerializedName

sealed class Action : Parcelable {

    override fun describeContents(): Int = 0

    @CallSuper
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    object Accept : Action() {
        @JvmField
        val CREATOR: Parcelable.Creator<Accept> = AcceptCreator(this)
    }

    object Unknown : Action() {
        @JvmField
        val CREATOR: Parcelable.Creator<Unknown> = UnknownCreator(this)
    }

    object ParseError : Action() {
        @JvmField
        val CREATOR: Parcelable.Creator<ParseError> = ParseErrorCreator(this)
    }

    data class Page(
        @SerializedName("pageId") val pageId: PageId? = null,
        @SerializedName("pageParam") val pageParam: String? = null,
        @SerializedName("pageQuery") val pageQuery: PageQuery? = null
    ) : Action() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            // PageId is an enum, so it goes through Java serialization; the as? cast on read turns
            // a null or an unexpected type into a null pageId.
            parcel.writeSerializable(pageId)
            parcel.writeString(pageParam)
            parcel.writeParcelable(pageQuery, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Page> {
                override fun createFromParcel(source: Parcel): Page = Page(
                    pageId = source.readSerializable() as? PageId,
                    pageParam = source.readString(),
                    pageQuery = source.readParcelable(PageQuery::class.java.classLoader)
                )

                override fun newArray(size: Int): Array<Page?> = arrayOfNulls(size)
            }
        }
    }

    data class NextScreen(
        @SerializedName("params") val config: Config
    ) : Action() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            parcel.writeParcelable(config, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NextScreen> {
                override fun createFromParcel(source: Parcel): NextScreen =
                    NextScreen(source.readParcelable(Config::class.java.classLoader)!!)

                override fun newArray(size: Int): Array<NextScreen?> = arrayOfNulls(size)
            }
        }
    }
}
