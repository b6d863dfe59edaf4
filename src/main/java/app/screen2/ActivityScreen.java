/*
 * Builds an explicit Intent for one of three activities, chosen by the screenType given at
 * construction; ScreenMapper, ItemMapper and ModelMapper create it for those screens. createIntent
 * picks the activity class, getScreenKey delegates to the Screen default for every type, and
 * getExtras supplies nothing.
 */
package app.screen2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.intent.IntentFactory;
import app.screen.Screen;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.tv.hd.presentation.child.subscription.HdChildSubscriptionDialogActivity;
import ru.syreno.tv.presentation.device.DeviceInfoActivity;
import ru.syreno.tv.presentation.inappupdate.ForceUpdateActivity;

/**
 * Screen that opens a standalone activity; {@link #screenType} selects which one.
 */
public final class ActivityScreen implements IntentFactory {
    /**
     * Type 0 opens HdChildSubscriptionDialogActivity and 1 opens DeviceInfoActivity. Any other
     * value, such as the 2 that ModelMapper passes, opens ForceUpdateActivity.
     */
    public final int screenType;

    public ActivityScreen(int screenType) {
        this.screenType = screenType;
    }

    @Override
    public Intent createIntent(Context context) {
        switch (screenType) {
            case 0:
                // context is checked in each branch, so a null context throws before an Intent is
                // built.
                Intrinsics.checkNotNullParameter(context, "context");
                return new Intent(context, HdChildSubscriptionDialogActivity.class);
            case 1:
                Intrinsics.checkNotNullParameter(context, "context");
                return new Intent(context, DeviceInfoActivity.class);
            default:
                Intrinsics.checkNotNullParameter(context, "context");
                return new Intent(context, ForceUpdateActivity.class);
        }
    }

    @Override
    public String getScreenKey() {
        // All three branches make the same call, so the key does not depend on screenType.
        switch (screenType) {
            case 0:
                return Screen.DefaultImpls.getScreenKey(this);
            case 1:
                return Screen.DefaultImpls.getScreenKey(this);
            default:
                return Screen.DefaultImpls.getScreenKey(this);
        }
    }

    @Override
    public Bundle getExtras() {
        return null;
    }
}
