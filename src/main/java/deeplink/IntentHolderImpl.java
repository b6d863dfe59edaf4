/*
 * Plain mutable holder: setIntent stores the Intent reference and getIntent returns it; it is null
 * until first set.
 */
package deeplink;

import android.content.Intent;

public final class IntentHolderImpl implements IntentHolder {
    public Intent intent;

    @Override // deeplink.IntentHolder
    public Intent getIntent() {
        return this.intent;
    }

    @Override // deeplink.IntentHolder
    public void setIntent(Intent intent) {
        this.intent = intent;
    }
}
