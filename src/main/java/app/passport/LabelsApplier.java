/*
 * Applies two label strings with a context when accounts switch.
 */
package app.passport;

import android.content.Context;

public interface LabelsApplier {
    void applyLabels(final Context context, final String labelA, final String labelB);
}
