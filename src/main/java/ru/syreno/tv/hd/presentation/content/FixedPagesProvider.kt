/*
 * Supplies a fixed two-item list, the skeleton row model and then the placeholder row model, typed
 * as Any.
 */
package ru.syreno.tv.hd.presentation.content

import app.tv.rowholder.PlaceholderRowModel
import app.tv.rowholder.SkeletonRowModel

internal object FixedPagesProvider: () -> Any {
  override fun invoke(): Any {
    return listOf(SkeletonRowModel.INSTANCE, PlaceholderRowModel.INSTANCE);
  }
}
