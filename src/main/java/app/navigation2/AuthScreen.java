/*
 * Screen holding one AuthArgs; d() returns the helper's result for this instance.
 */
package app.navigation2;

import g0.l_2;

public final class AuthScreen implements l_2 {
    public final AuthArgs args;

    public AuthScreen(AuthArgs args) {
        this.args = args;
    }

    @Override
    public String d() {
        return l_2.a_2.a(this);
    }
}
