/*
 * Declares an operation that deauthorizes using an optional DtDeauthorize wrapped in Args and
 * reports through an Observable of Unit.
 */
package app.android.res;

import app.content.DtDeauthorize;
import io.reactivex.Observable;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public interface DeauthorizeFlow {

    Observable<Unit> deauthorize(final DeauthorizeFlow.Args args);

    /**
     * Args equality and hash depend only on dtDeauthorize, with null allowed, so any two Args
     * built with the no-argument constructor are equal and hash to 0.
     */
    final class Args {
        public final DtDeauthorize dtDeauthorize;

        public Args() {
            this(null);
        }

        public Args(final DtDeauthorize dtDeauthorize) {
            this.dtDeauthorize = dtDeauthorize;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) return true;
            if (!(other instanceof DeauthorizeFlow.Args)) return false;

            final DeauthorizeFlow.Args args = (DeauthorizeFlow.Args) other;

            return Intrinsics.areEqual(dtDeauthorize, args.dtDeauthorize);
        }

        @Override
        public int hashCode() {
            return dtDeauthorize == null ? 0 : dtDeauthorize.hashCode();
        }

        @Override
        public String toString() {
            return "Args(dtDeauthorize=" + dtDeauthorize + ")";
        }
    }
}
