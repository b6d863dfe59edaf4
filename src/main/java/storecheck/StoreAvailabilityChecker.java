/*
 * Decides whether the store can be used by chaining four checks: the accessibility toggle, the
 * Google Play services status, the store app being installed and enabled, and the injected
 * StoreCheck. getServiceId builds on that answer and returns the value of the screen source's
 * primary billing target, or null when the store is unavailable or there is no target.
 */
package storecheck;

import android.content.Context;
import android.content.pm.PackageManager;

import app.config.MediaBillingTarget;

import app.featureflags.AccessibilityToggle;

import app.sources.ScreenSource;

import kotlin.jvm.internal.Intrinsics;

public final class StoreAvailabilityChecker {

    public final Context context;
    public final StoreCheck storeCheck;
    public final ScreenSource screenSource;
    public final AccessibilityToggle accessibilityToggle;

    public StoreAvailabilityChecker(Context context, StoreCheck storeCheck, ScreenSource screenSource, AccessibilityToggle accessibilityToggle) {
        this.context = context;
        this.storeCheck = storeCheck;
        this.screenSource = screenSource;
        this.accessibilityToggle = accessibilityToggle;
    }

    public final boolean isStoreAvailable() {
        // Each check nests inside the previous one, so storeCheck.isAvailable runs only after the
        // toggle, services status and app checks all pass.
        if (this.accessibilityToggle.invoke().booleanValue()) {
            int status = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.context);
            // Play services available, needing an update, or currently updating
            if (status == 0 || status == 2 || status == 18) {
                PackageManager packageManager = this.context.getPackageManager();
                Intrinsics.checkNotNullExpressionValue(packageManager, "packageManager");
                // A missing package throws NameNotFoundException, which leaves storeEnabled false;
                // an installed but disabled app also gives false.
                boolean storeEnabled = false;
                try {
                    storeEnabled = packageManager.getApplicationInfo("com.android.vending", 0).enabled;
                } catch (PackageManager.NameNotFoundException e) {
                    // Play Store is not installed
                }
                if (storeEnabled && this.storeCheck.isAvailable()) {
                    return true;
                }
            }
        }
        return false;
    }

    public final String getServiceId() {
        MediaBillingTarget target;
        // isStoreAvailable is rerun on every call; nothing is cached.
        if (!isStoreAvailable() || (target = this.screenSource.getPrimaryBillingTarget()) == null) {
            return null;
        }
        return target.getValue();
    }
}
