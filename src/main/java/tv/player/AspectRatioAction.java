/*
 * Builds a leanback two-state playback control with action id 102. Its icons are the aspect ratio
 * correction on drawable at index 0 and the off drawable at index 1, both loaded from the given
 * context.
 */
package tv.player;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.leanback.widget.PlaybackControlsRow;

import app.android.res.ResourceUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.zeasn.tv.R;

public final class AspectRatioAction extends PlaybackControlsRow.MultiAction {

    public AspectRatioAction(Context context) {
        super(102);
        Intrinsics.checkNotNullParameter(context, "context");
        setDrawables(new Drawable[]{
                ResourceUtilsKt.getDrawableCompat(context, R.drawable.ic_player_aspect_ratio_correction_on),
                ResourceUtilsKt.getDrawableCompat(context, R.drawable.ic_player_aspect_ratio_correction_off)
        });
    }
}
