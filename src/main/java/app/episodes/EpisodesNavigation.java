/*
 * Navigation target that opens HdEpisodesActivity, with the given EpisodesArgs put on the intent
 * through putScreenArgs. The key comes from NavigationHost.ArgsValue, and the options are always
 * null.
 */
package app.episodes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;


import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.navigation.screens.EpisodesArgs;
import ru.syreno.tv.hd.presentation.episodes.HdEpisodesActivity;
import ru.syreno.tv.utils.ErrorViewsKt;

public final class EpisodesNavigation implements NavigationHost {
    public final EpisodesArgs episodesArgs;

    public EpisodesNavigation(EpisodesArgs args) {
        Intrinsics.checkNotNullParameter(args, "args");
        this.episodesArgs = args;
    }

    @Override
    public Bundle getOptions() {
        // The ArgsValue result is discarded, so this method returns null in every case.
        NavigationHost.ArgsValue.getOptions(this);
        return null;
    }

    @Override
    public Intent createIntent(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return ErrorViewsKt.putScreenArgs(new Intent(context, HdEpisodesActivity.class), this.episodesArgs);
    }

    @Override
    public String getKey() {
        return NavigationHost.ArgsValue.getKey(this);
    }
}
