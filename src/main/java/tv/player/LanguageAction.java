/*
 * Creates a leanback playback control action with id 101 and the language icon, loaded through
 * getDrawableCompat from the given context.
 */
package tv.player;

import android.content.Context;

import androidx.leanback.widget.Action;

import app.android.res.ResourceUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.zeasn.tv.R;

public final class LanguageAction extends Action {

    public LanguageAction(Context context) {
        super(101L);
        Intrinsics.checkNotNullParameter(context, "context");
        setIcon(ResourceUtilsKt.getDrawableCompat(context, R.drawable.ic_player_language));
    }
}
