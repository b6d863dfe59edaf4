/*
 * Resolves named div data through a tree of scopes, each with its own map and a list of child
 * scopes; find searches depth-first and returns the first hit or null.
 */
package app.div;

import com.yandex.div.data.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class DivDataScope {

    public final Map<String, a_2> divData;

    public List<DivDataScope> children;

    public DivDataScope(Map<String, ? extends a_2> divData) {
        // Keeps the caller's map reference rather than a copy, so later changes to that map show
        // up in lookups.
        this.divData = (Map<String, a_2>) divData;
        this.children = new ArrayList<>();
    }

    // Looks the name up here first, then in the child scopes in order.
    public a_2 find(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        a_2 value = divData.get(name);
        if (value == null) {
            for (DivDataScope scope : children) {
                value = scope.find(name);
                if (value != null) {
                    return value;
                }
            }

            return null;
        }

        return value;
    }

}
