/*
 * Screen that carries one SportCompetitionArgs value; d() returns the shared helper's result for
 * this same instance.
 */
package app.navigation2;

import g0.l_2;

import ru.syreno.domain.navigation.screens.SportCompetitionArgs;

public final class SportCompetitionScreen implements l_2 {
    public final SportCompetitionArgs args;

    public SportCompetitionScreen(SportCompetitionArgs args) {
        this.args = args;
    }

    @Override
    public String d() {
        return l_2.a_2.a(this);
    }
}
