/*
 * Defines a lookup that turns a ClidType into a clid string, plus a shared singleton
 * implementation that rejects a null type and otherwise always returns null.
 */
package clid;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.domain.clid.ClidType;

public interface ClidResolver {
    String resolveClid(ClidType type);

    /** Resolver that never provides a clid. */
    public static final class EmptyClidResolver implements ClidResolver {
        public static final EmptyClidResolver INSTANCE = new EmptyClidResolver();

        @Override
        public String resolveClid(ClidType type) {
            Intrinsics.checkNotNullParameter(type, "type");
            return null;
        }
    }
}
