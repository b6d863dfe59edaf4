package app.intent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.screen.Screen;

/**
 * A screen that the router opens as an activity, under the names its callers use: createIntent
 * and getExtras are the intent and extras of {@link h0.a_2}.
 */
public interface IntentFactory extends Screen, h0.a_2 {

    Intent createIntent(Context context);

    Bundle getExtras();

    @Override
    default Intent c(Context context) {
        return createIntent(context);
    }

    @Override
    default Bundle b() {
        return getExtras();
    }
}
