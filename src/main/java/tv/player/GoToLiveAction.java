/*
 * Creates a leanback playback control action with id 100 and the go-to-live icon, loaded through
 * getDrawableCompat from the given context.
 */
package tv.player;

import android.content.Context;

import androidx.leanback.widget.Action;

import app.android.res.ResourceUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.zeasn.tv.R;

public final class GoToLiveAction extends Action {

    public GoToLiveAction(Context context) {
        super(100L);
        Intrinsics.checkNotNullParameter(context, "context");
        setIcon(ResourceUtilsKt.getDrawableCompat(context, R.drawable.ic_player_go_to_live));
    }
}
