/*
 * Screen wrapping one TvPlayerArgs; d() returns the helper's result for this instance.
 */
package app.navigation2;

import g0.l_2;

public final class TvPlayerScreen implements l_2 {
    public final TvPlayerArgs args;

    public TvPlayerScreen(TvPlayerArgs args) {
        this.args = args;
    }

    @Override
    public String d() {
        return l_2.a_2.a(this);
    }
}
