package app.navigation2;

import g0.l_2;

/**
 * Stateless route to the child-mode subscription dialog; d() hands it to l_2.a_2.a.
 */
public final class HdChildSubscriptionRoute implements l_2 {
    public static final HdChildSubscriptionRoute INSTANCE = new HdChildSubscriptionRoute();

    @Override
    public String d() {
        return l_2.a_2.a(this);
    }
}
