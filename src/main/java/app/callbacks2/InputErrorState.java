/*
 * Describes an input error as a value type with a required title, an optional subtitle and an
 * optional Action. Each Action carries a text, and the two implementations shown here are Finish
 * and Retry. Equality and hashing cover all three fields, and the nested actions compare by their
 * text and concrete class. As a result, two states built from equal strings and the same action
 * kind are equal.
 */
package app.callbacks2;

public final class InputErrorState {

    /**
     * Checked non-null in both constructors, which lets hashCode call it without a guard.
     */
    public final String title;
    /**
     * May be null. equals and hashCode treat null as an ordinary value.
     */
    public final String subtitle;
    /**
     * May be null. hashCode maps a null action to 0.
     */
    public final Action action;

    // Builds a state without a subtitle; the passed subtitle and mask are ignored.
    public InputErrorState(String title, String subtitle, Action action, int mask) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.subtitle = null;
        this.action = action;
    }

    public InputErrorState(String title, String subtitle, Action action) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InputErrorState)) return false;

        InputErrorState state = (InputErrorState) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(title, state.title)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(subtitle, state.subtitle)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(action, state.action)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields as (title*31 + subtitle)*31 + action, using 0 for null fields. For
        // example, a title hash of 2 with no subtitle and no action gives (62+0)*31+0 = 1922.
        int i = title.hashCode() * 31;
        String subtitle = this.subtitle;
        int i2 = subtitle == null ? 0 : subtitle.hashCode();
        return (action == null ? 0 : action.hashCode()) + ((i + i2) * 31);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilderA = androidx.constraintlayout.core.parser.a_2.a("InputSubscriptionErrorState(title=", title,
                ", subtitle=", subtitle, ", action=");
        stringBuilderA.append(action);
        stringBuilderA.append(")");
        return stringBuilderA.toString();
    }

    /**
     * Choice attached to an input error. getText returns the text each implementation was built
     * with.
     */
    public interface Action {
        String getText();

        public static final class Finish implements Action {

            /**
             * Non-null and the only field, so it alone decides equality and the hash.
             */
            public final String text;

            public Finish(String text) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
                this.text = text;
            }

            @Override
            public String getText() {
                return text;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                // The instanceof check on Finish means a Retry with the same text is never equal
                // to it.
                if (!(other instanceof Finish)) return false;

                Finish finish = (Finish) other;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(text, finish.text)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                return text.hashCode();
            }

            @Override
            public String toString() {
                return android.support.v4.media.e_2.a("Finish(text=", text, ")");
            }
        }

        public static final class Retry implements Action {

            /**
             * Same shape as Finish. A Retry never equals a Finish, because equals checks the
             * concrete class first.
             */
            public final String text;

            public Retry(String text) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
                this.text = text;
            }

            @Override
            public String getText() {
                return text;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Retry)) return false;

                Retry retry = (Retry) other;
                if (!kotlin.jvm.internal.Intrinsics.areEqual(text, retry.text)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                return text.hashCode();
            }

            @Override
            public String toString() {
                return android.support.v4.media.e_2.a("Retry(text=", text, ")");
            }
        }
    }
}
