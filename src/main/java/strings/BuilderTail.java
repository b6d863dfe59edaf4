package strings;

/** Ends the builders of the toString() texts: the last value and the closing text. */
public final class BuilderTail {

    private BuilderTail() {
    }

    public static String appendTail(StringBuilder builder, Object value, String tail) {
        return builder.append(value).append(tail).toString();
    }
}
