/*
 * Applies a text appearance style to a TextView, using the single-argument call on API 23 and
 * later and the context-taking form below that.
 */
package app.device;

import android.os.Build;
import android.widget.TextView;

import androidx.annotation.StyleRes;

public final class TextViewStyler {
    public static final void applyTextAppearance(TextView textView, @StyleRes int textAppearance) {
        if (Build.VERSION.SDK_INT >= 23) {
            textView.setTextAppearance(textAppearance);
        } else {
            textView.setTextAppearance(textView.getContext(), textAppearance);
        }
    }
}
