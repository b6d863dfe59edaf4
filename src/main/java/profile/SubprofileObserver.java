/*
 * Declares the subprofile change callback and the State values that SubprofileHolder's flow
 * carries. Active wraps one subprofile; Inactive offers a shared INSTANCE.
 */
package profile;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.user.UserSubprofile;

public interface SubprofileObserver {

    void onSubprofileChanged(UserSubprofile subprofile);

    abstract class State {

        public static final class Active extends State {
            public final UserSubprofile subProfile;

            public Active(UserSubprofile subprofile) {
                super(null);
                this.subProfile = subprofile;
            }

            /**
             * Value equality on the wrapped subprofile; Intrinsics.areEqual also treats two nulls
             * as equal.
             */
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof Active)) {
                    return false;
                }

                Active active = (Active) obj;
                return Intrinsics.areEqual(this.subProfile, active.subProfile);
            }

            public int hashCode() {
                // Hashes only the subprofile, consistent with equals.
                return this.subProfile.hashCode();
            }

            public String toString() {
                return "Active(subProfile=" + this.subProfile + ")";
            }
        }

        /**
         * Inactive has no fields and no equals override, so comparisons use identity. A new
         * Inactive() is not equal to INSTANCE, so use INSTANCE wherever states are compared.
         */
        public static final class Inactive extends State {
            public static final State.Inactive INSTANCE = new State.Inactive();

            public Inactive() {
                super(null);
            }
        }

        /**
         * The DefaultConstructorMarker argument is ignored; both subclasses pass null.
         */
        public State(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
