/*
 * Screen that carries one InitSubscriptionPaymentArgs value; d() returns the shared helper's
 * result for this instance.
 */
package app.navigation2;

import g0.l_2;

public final class InitSubscriptionPaymentScreen implements l_2 {
    public final InitSubscriptionPaymentArgs args;

    public InitSubscriptionPaymentScreen(InitSubscriptionPaymentArgs args) {
        this.args = args;
    }

    @Override
    public String d() {
        return l_2.a_2.a(this);
    }
}
