/*
 * Wraps one Android Context, which the switching providers in this package take as their module.
 */
package app.di3;

import android.content.Context;

public final class AppContextHolder {

    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context;
    }
}
