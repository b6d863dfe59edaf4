/*
 * Declares a single operation that applies a DivBorder, resolving its expressions through the
 * given Resolver.
 */
package app.div.border;

import com.yandex.div2.DivBorder;

import expressions.Resolver;

public interface BorderApplier {

    void applyBorder(DivBorder divBorder, Resolver expressionResolver);
}
