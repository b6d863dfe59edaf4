@file:JvmName("RowItems")

package utils

import androidx.recyclerview.widget.RecyclerView

/**
 * The item holders of a row that has no nested carousel: the row's own holder, which provides the
 * row's value.
 */
fun rowItems(holder: RecyclerView.ViewHolder): List<RecyclerView.ViewHolder> = listOf(holder)
