package app.content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import g0.l_2;

import ru.syreno.tv.presentation.subscriptionpromocode.InputSubscriptionPromocodeActivity;

/**
 * Builds the launch intent of a screen that takes no arguments, chosen by kind: 1 opens the
 * subscription promocode input (CardMapper's route). ModelMapper's kind 0 names a screen that no
 * caller in the tree opens yet.
 */
public final class ContentScreen implements h0.a_2 {
    public final int kind;

    public ContentScreen(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent c(Context context) {
        if (kind != 1) {
            throw new IllegalStateException("No content screen of kind " + kind);
        }
        return new Intent(context, InputSubscriptionPromocodeActivity.class);
    }

    @Override
    public String d() {
        return l_2.a_2.a(this);
    }

    @Override
    public Bundle b() {
        // The screen takes no extras.
        return null;
    }
}
