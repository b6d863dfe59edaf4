/*
 * Stateless singleton route whose d() delegates to the shared helper.
 */
package app.navigation2;

import g0.l_2;

public final class FirstContentRoute implements l_2 {

    public static final FirstContentRoute INSTANCE = new FirstContentRoute();

    @Override
    public String d() {
        return l_2.a_2.a(this);
    }
}
