/*
 * Navigation screen that carries one CreateChildProfileArgs value; d() passes this instance to the
 * static helper and returns its string.
 */
package app.navigation2;

import g0.l_2;

import ru.syreno.domain.navigation.screens.CreateChildProfileArgs;

public final class CreateChildProfileScreen implements l_2 {
    public final CreateChildProfileArgs args;

    public CreateChildProfileScreen(CreateChildProfileArgs args) {
        this.args = args;
    }

    @Override
    public String d() {
        return l_2.a_2.a(this);
    }
}
