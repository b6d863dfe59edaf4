/*
 * Holds one list row's station label, found by id through a binding delegate, and keeps the click
 * callback it was built with, which takes a position.
 */
package com.yandex.music.sdk.helper.ui.navigator.ixverio

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import delegates.ViewBindingDelegate as VariantHolder
import kotlin.reflect.KProperty
import ru.syreno.zeasn.tv.R

public class IxveRioStationViewHolder(view: View, clickListener: (position: Int) -> Unit) : RecyclerView.ViewHolder(view) {

    public val clickListener: (position: Int) -> Unit = clickListener

    private val stationNameDelegate = VariantHolder<TextView> { property: KProperty<*> ->
        try {
            itemView.findViewById<View>(R.id.music_sdk_helper_radio_station_label) as TextView
        } catch (e: ClassCastException) {
            // If the view with that id is not a TextView, it fails here with the property named in
            // the message instead of with a bare cast error.
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    public val stationName: TextView by stationNameDelegate

    public companion object
}
