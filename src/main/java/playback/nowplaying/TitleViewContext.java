/*
 * Bundles the Context used for string lookups, a format resource that takes the title and the
 * joined artists, and the TextView that shows the result.
 */
package playback.nowplaying;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.StringRes;

public final class TitleViewContext {
    public final Context context;
    public final @StringRes int titleResId;
    public final TextView titleView;

    public TitleViewContext(Context context, @StringRes int titleResId, TextView titleView) {
        this.context = context;
        this.titleResId = titleResId;
        this.titleView = titleView;
    }
}
