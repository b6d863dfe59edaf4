package ru.syreno.tv.hd.presentation.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A ViewHolderProvider for the holders of a layout: up to count of them are prefetched into the
 * pool under the layout id, each built by providerBlock from the prefetcher's parent.
 */
fun ViewHolderProvider(
    layoutId: Int,
    count: Int,
    providerBlock: (ViewGroup) -> RecyclerView.ViewHolder
): ViewHolderProvider = ViewHolderProvider(layoutId, count) { parent, _ -> providerBlock(parent) }
