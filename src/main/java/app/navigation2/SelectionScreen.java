/*
 * Screen that carries one SelectionArgs value; d() returns the shared helper's result for this
 * instance.
 */
package app.navigation2;

import g0.l_2;

import ru.syreno.domain.navigation.screens.SelectionArgs;

public final class SelectionScreen implements l_2 {
    public final SelectionArgs args;

    public SelectionScreen(SelectionArgs args) {
        this.args = args;
    }

    @Override
    public String d() {
        return l_2.a_2.a(this);
    }
}
