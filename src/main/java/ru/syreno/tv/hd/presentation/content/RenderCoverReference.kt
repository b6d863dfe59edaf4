/*
 * Applies an incoming cover drawable to the fragment with the flag false, whereas the header state
 * renderer passes true.
 */
package ru.syreno.tv.hd.presentation.content

import android.graphics.drawable.Drawable

internal class RenderCoverReference(val receiver: BaseHdContentCardFragment): (Drawable) -> kotlin.Unit {
  override fun invoke(drawable: Drawable) {
    receiver.setCoverDrawable(drawable, false);
  }
}
