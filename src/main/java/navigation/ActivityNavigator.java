/*
 * Extends the navigator h0.b_2 so that a command whose screen is an h0.a_2 starts an Android
 * activity, while every other command goes to the superclass. The constructor resolves the
 * fragment manager and factory in static helpers before the super call. The activity intent and
 * options come from the screen, built from the inherited field a.
 */
package navigation;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;

import g0.l_2;

import kotlin.jvm.internal.Intrinsics;

public class ActivityNavigator extends h0.b_2 {
    // defaultsMask: bit 4 takes the activity's fragment manager, bit 8 takes that manager's fragment factory
    public ActivityNavigator(
            final FragmentActivity activity,
            final int containerId,
            final FragmentManager fragmentManager,
            final FragmentFactory fragmentFactory,
            final int defaultsMask
    ) {
        super(
                activity,
                containerId,
                fragmentManager(activity, fragmentManager, defaultsMask),
                fragmentFactory(activity, fragmentManager, fragmentFactory, defaultsMask)
        );
    }

    /**
     * With bit 4 set, the activity's support fragment manager replaces the argument. Otherwise the
     * argument must be non-null or checkNotNullParameter throws.
     */
    private static FragmentManager fragmentManager(FragmentActivity activity, FragmentManager fragmentManager, int defaultsMask) {
        if ((defaultsMask & 4) != 0) {
            fragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "class BaseNavigator(\n   \u2026Intent)\n        }\n    }\n}");
        }
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        return fragmentManager;
    }

    private static FragmentFactory fragmentFactory(
            FragmentActivity activity,
            FragmentManager fragmentManager,
            FragmentFactory fragmentFactory,
            int defaultsMask
    ) {
        if ((defaultsMask & 8) != 0) {
            // Resolves the manager again with the same mask, so the factory comes from whichever
            // manager applies. With mask 12 both come from the activity; with mask 8 the factory
            // comes from the passed manager.
            fragmentFactory = fragmentManager(activity, fragmentManager, defaultsMask).getFragmentFactory();
            Intrinsics.checkNotNullExpressionValue(fragmentFactory, "class BaseNavigator(\n   \u2026Intent)\n        }\n    }\n}");
        }
        Intrinsics.checkNotNullParameter(fragmentFactory, "fragmentFactory");
        return fragmentFactory;
    }

    @Override
    public void e(g0.g_2 command) {
        l_2 screen = command.a_6;
        // Screens of type h0.a_2 never reach the superclass's e.
        if (screen instanceof h0.a_2) {
            startActivityForScreen((h0.a_2) screen);
        } else {
            super.e(command);
        }
    }

    public void startActivityForScreen(h0.a_2 screen) {

        Intrinsics.checkNotNullParameter(screen, "screen");

        Intent activityIntent = screen.c(a);
        // If no activity matches the intent, the ActivityNotFoundException is caught and the
        // command ends without error or navigation.
        try {
            a.startActivity(activityIntent, screen.b());
        } catch (ActivityNotFoundException e) {
            Intrinsics.checkNotNullParameter(activityIntent, "activityIntent");
            // ignore
        }
    }
}
