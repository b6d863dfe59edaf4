/*
 * Sets up the RecyclerView inside an inflated layout. The list is resolved through the binding
 * delegate, and construction gives it a SearchRadioLayoutManager and replaces any existing item
 * decorations with exactly one SearchItemDecoration.
 */
package com.yandex.music.sdk.helper.ui.searchapp.bigplayer.radio

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import delegates.ViewBindingDelegate as VariantHolder
import app.search.ui.SearchItemDecoration
import kotlin.reflect.KProperty
import ru.syreno.zeasn.tv.R

internal class SearchRadioView(val context: Context, view: View) {

    val viewsList: RecyclerView by VariantHolder { property: KProperty<*> ->
        try {
            // If the id refers to a non-RecyclerView, the cast failure is rethrown as
            // IllegalStateException naming the property.
            view.findViewById<View>(R.id.fragment_music_sdk_views_list) as RecyclerView
        } catch (e: ClassCastException) {
            throw IllegalStateException("Invalid view binding (see cause) for $property", e)
        }
    }

    init {
        val layoutManager = SearchRadioLayoutManager(context)
        viewsList.layoutManager = layoutManager

        // Clears earlier decorations so that spacing from a previous setup does not add to the new
        // decoration.
        while (viewsList.itemDecorationCount > 0) {
            viewsList.removeItemDecorationAt(0)
        }
        viewsList.addItemDecoration(
            SearchItemDecoration(
                context
            )
        )
    }
}
