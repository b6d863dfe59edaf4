package showcase;

/** Joins a prefix and a value into one id, a null value as "null", as Kotlin's string templates do. */
public final class ShowcaseIdBuilder {

    private ShowcaseIdBuilder() {
    }

    public static String build(String prefix, Object value) {
        return prefix + value;
    }
}
