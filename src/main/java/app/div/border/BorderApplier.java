package app.div.border;

import com.yandex.div2.DivBorder;

import w7.g_2;

public interface BorderApplier {

    /**
     * Applies the given border, evaluating its expressions with the given resolver.
     */
    void applyBorder(DivBorder divBorder, g_2 expressionResolver);
}
