/*
 * Value pairing a list of Artist2 with a join symbol string, compared by both fields.
 */
package app.content3;

import androidx.constraintlayout.core.motion.a_2;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import strings.StringBuilderFactory;

public final class Decomposed2 {
    public final List<Artist2> decomposed;
    public final String joinSymbol;

    public Decomposed2(List<Artist2> list, String str) {
        this.decomposed = list;
        this.joinSymbol = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Decomposed2)) {
            return false;
        }
        Decomposed2 decomposed = (Decomposed2) obj;
        return Intrinsics.areEqual(this.decomposed, decomposed.decomposed) && Intrinsics.areEqual(this.joinSymbol, decomposed.joinSymbol);
    }

    public int hashCode() {
        // Both fields are dereferenced here, so hashCode needs a non-null list and symbol, whereas
        // equals accepts nulls. The result is list hash * 31 + symbol hash; for example, an empty
        // list (hash 1) with symbol "a" (97) gives 31 + 97 = 128.
        return this.joinSymbol.hashCode() + (this.decomposed.hashCode() * 31);
    }

    public String toString() {
        StringBuilder a2 = StringBuilderFactory.create("Decomposed(decomposed=");
        a2.append(this.decomposed);
        a2.append(", joinSymbol=");
        return a_2.a(a2, this.joinSymbol, ')');
    }
}
