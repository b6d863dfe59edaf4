/*
 * A frame layout that inflates the track-variant snippet into itself on construction, so the
 * inflated views become its children.
 */
package ru.syreno.tv.presentation.tv.view.programlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ru.syreno.zeasn.tv.R

class TrackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
  init {
    LayoutInflater.from(context).inflate(R.layout.snippet_track_variant, this)
  }
}
