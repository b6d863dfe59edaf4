/*
 * Parcelable, sealed set of things the user can have selected on the content card: a header
 * action, a details item, an actor, a filmography entry or a recommendation. Being Parcelable, a
 * selection can be put in a Bundle and read back.
 */
package ru.syreno.tv.hd.presentation.content

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import tv.payment.PaymentMarkerImpl
import ru.syreno.tv.hd.presentation.content.presenter.SelectedItem

sealed class Selected : Parcelable {

    @Parcelize
    data class Header(
        val actionId: String?
    ) : Selected()

    @Parcelize
    data class Details(
        val selectedItem: SelectedItem
    ) : Selected()

    @Parcelize
    data class Actor(
        val personId: Int
    ) : Selected()

    @Parcelize
    data class Filmography(
        val personId: Int,
        val filmId: String?,
        val moreButton: @RawValue PaymentMarkerImpl?,
    ) : Selected()

    @Parcelize
    data class Recommendation(
        val filmId: String
    ) : Selected()
}
