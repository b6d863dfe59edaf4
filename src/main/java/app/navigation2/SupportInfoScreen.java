/*
 * Screen wrapping one SupportInfoArgs; d() returns the shared helper's result for this instance.
 */
package app.navigation2;

import g0.l_2;

public final class SupportInfoScreen implements l_2 {
    public final SupportInfoArgs args;

    public SupportInfoScreen(SupportInfoArgs args) {
        this.args = args;
    }

    @Override
    public String d() {
        return l_2.a_2.a(this);
    }
}
