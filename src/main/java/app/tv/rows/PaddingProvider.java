/*
 * Resolves a padding value from a Context.
 */
package app.tv.rows;

import android.content.Context;

public interface PaddingProvider {
    int getPadding(Context context);
}
