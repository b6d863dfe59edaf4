/*
 * Screen wrapping one LogoutArgs; d() returns the helper's result for this instance.
 */
package app.navigation2;

import g0.l_2;

public final class LogoutScreen implements l_2 {
    public final LogoutArgs args;

    public LogoutScreen(LogoutArgs args) {
        this.args = args;
    }

    @Override
    public String d() {
        return l_2.a_2.a(this);
    }
}
