/*
 * Describes a navigation target to one of two detail screens, chosen by the constructor used.
 * MovieDetailsArgs leads to a content card and SportCompetitionArgs to a sport competition screen.
 * The type field records the choice, and c casts args back to the matching class, so type and args
 * must stay consistent.
 */
package ru.syreno.tv.hd.presentation.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import g0.l_2;
import h0.a_2;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.navigation.screens.MovieDetailsArgs;
import ru.syreno.domain.navigation.screens.SportCompetitionArgs;
import ru.syreno.tv.presentation.sport.SportCompetitionActivity;
import ru.syreno.tv.utils.ErrorViewsKt;

public final class DetailsLauncher implements a_2 {

    /** 0 — карточка контента, 1 — спортивное соревнование. */
    public final int type;

    /**
     * Held as Object. Its runtime class is fixed by the same constructor that sets type.
     */
    public final Object args;

    public DetailsLauncher(@NonNull MovieDetailsArgs args) {
        type = 0;
        Intrinsics.checkNotNullParameter(args, "args");
        this.args = args;
    }

    public DetailsLauncher(@NonNull SportCompetitionArgs args) {
        type = 1;
        Intrinsics.checkNotNullParameter(args, "args");
        this.args = args;
    }

    @Override
    public Bundle b() {
        // Returns null whatever the target.
        return null;
    }

    @NonNull
    @Override
    public String d() {
        // Both branches make the same call, so the result does not depend on type.
        switch (type) {
            case 0:
                return l_2.a_2.a(this);
            default:
                return l_2.a_2.a(this);
        }
    }

    @Override
    public Intent c(@NonNull Context context) {
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                // The Intent targets HdContentCardActivity and carries the args through
                // putScreenArgs. Any type other than 0 goes to the sport screen.
                return ErrorViewsKt.putScreenArgs(new Intent(context, HdContentCardActivity.class),
                        (MovieDetailsArgs) args);
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                return ErrorViewsKt.putScreenArgs(new Intent(context, SportCompetitionActivity.class),
                        (SportCompetitionArgs) args);
        }
    }


}
