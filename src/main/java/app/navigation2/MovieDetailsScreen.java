/*
 * Screen that carries one MovieDetailsArgs value; d() returns the shared helper's result for this
 * instance.
 */
package app.navigation2;

import g0.l_2;

import ru.syreno.domain.navigation.screens.MovieDetailsArgs;

public final class MovieDetailsScreen implements l_2 {
    public final MovieDetailsArgs args;
    public MovieDetailsScreen(MovieDetailsArgs args) {
        this.args = args;
    }

    @Override
    public String d() {
        return l_2.a_2.a(this);
    }
}
