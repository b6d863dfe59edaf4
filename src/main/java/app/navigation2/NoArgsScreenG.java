/*
 * Screen without fields whose d() delegates to the shared helper.
 */
package app.navigation2;

import g0.l_2;

public final class NoArgsScreenG implements l_2 {
    @Override
    public String d() {
        return l_2.a_2.a(this);
    }
}
