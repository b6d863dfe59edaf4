package app.callbacks2;

/**
 * Immutable error-screen state. Equality and hash cover title, subtitle and action. Two states are
 * equal only when all three match.
 */
public final class InputErrorState {

    public final String title;
    public final String subtitle;
    public final Action action;

    // Builds a state without a subtitle; the passed subtitle and mask are ignored.
    public InputErrorState(String title, String subtitle, Action action, int mask) {
        nl.g_2.f(title, "title");
        this.title = title;
        this.subtitle = null;
        this.action = action;
    }

    public InputErrorState(String title, String subtitle, Action action) {
        nl.g_2.f(title, "title");
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InputErrorState)) return false;

        InputErrorState state = (InputErrorState) other;
        if (!nl.g_2.b(title, state.title)) return false;
        if (!nl.g_2.b(subtitle, state.subtitle)) return false;
        if (!nl.g_2.b(action, state.action)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is (title * 31 + subtitle-or-0) * 31 + action. For example, title hash 1, null
        // subtitle and action hash 5 give (31 + 0) * 31 + 5 = 966.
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
     * Finish and Retry are separate types, so a Finish and a Retry with the same text never
     * compare equal.
     */
    public interface Action {
        String getText();

        public static final class Finish implements Action {

            public final String text;

            public Finish(String text) {
                nl.g_2.f(text, "text");
                this.text = text;
            }

            @Override
            public String getText() {
                return text;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof Finish)) return false;

                Finish finish = (Finish) other;
                if (!nl.g_2.b(text, finish.text)) return false;
                return true;
            }

            @Override
            public int hashCode() {
                // Shares text's hash, so Finish("x") and Retry("x") collide in hash but stay
                // unequal.
                return text.hashCode();
            }

            @Override
            public String toString() {
                return android.support.v4.media.e_2.a("Finish(text=", text, ")");
            }
        }

        public static final class Retry implements Action {

            public final String text;

            public Retry(String text) {
                nl.g_2.f(text, "text");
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
                if (!nl.g_2.b(text, retry.text)) return false;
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
