/*
 * Screen that carries one EpisodesArgs value; d() returns the shared helper's result for this
 * instance.
 */
package app.navigation2;

import g0.l_2;

import ru.syreno.domain.navigation.screens.EpisodesArgs;

public final class EpisodesScreen implements l_2 {
    public final EpisodesArgs args;

    public EpisodesScreen(EpisodesArgs args) {
        this.args = args;
    }

    @Override
    public String d() {
        return l_2.a_2.a(this);
    }
}
