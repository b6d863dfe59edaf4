package styles

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

/** Applies the text appearance style to this text view. */
fun TextView.applyTextAppearance(@StyleRes styleRes: Int) = TextViewCompat.setTextAppearance(this, styleRes)
