/*
 * Screen that carries one FilmographyArgs value; d() returns the shared helper's result for this
 * instance.
 */
package app.navigation2;

import g0.l_2;

import ru.syreno.domain.navigation.screens.FilmographyArgs;

public final class FilmographyScreen implements l_2 {
    public final FilmographyArgs args;

    public FilmographyScreen(FilmographyArgs args) {
        this.args = args;
    }

    @Override
    public String d() {
        return l_2.a_2.a(this);
    }
}
