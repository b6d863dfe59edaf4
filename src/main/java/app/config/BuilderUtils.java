/*
 * Appends two boolean/string pairs to the given builder in the fixed order flag1, field1, flag2,
 * field2, with no separators between them.
 */
package app.config;

public final class BuilderUtils {
    public static void appendAll(StringBuilder builder, boolean flag1, String field1, boolean flag2, String field2) {
        builder.append(flag1);
        builder.append(field1);
        builder.append(flag2);
        builder.append(field2);
    }
}
